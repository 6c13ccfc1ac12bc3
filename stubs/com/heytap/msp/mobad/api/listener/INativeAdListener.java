// Stand-in for the ad SDK's listener of template native ad requests (not the SDK).
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
    void onAdSuccess(List<INativeAdData> adList);

    void onAdFailed(NativeAdError error);

    void onAdError(NativeAdError error, INativeAdData nativeAdData);
}
