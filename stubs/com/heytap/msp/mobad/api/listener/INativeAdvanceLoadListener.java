// Stand-in for the ad SDK's listener of advance native ad requests (not the SDK).
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.List;

public interface INativeAdvanceLoadListener {
    void onAdSuccess(List<INativeAdvanceData> adList);

    void onAdFailed(int errorCode, String message);
}
