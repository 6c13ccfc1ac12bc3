// Stand-in for the ad SDK's template native ad (not the SDK): no server; a request is answered
// later on the main thread from StandInAd's inventory.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    final INativeAdListener listener;
    private final String posId;
    boolean destroyed;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        List<INativeAdData> ads = new ArrayList<>(StandInAd.take(posId, this));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (ads.isEmpty()) listener.onAdFailed(new NativeAdError(StandInAd.NO_FILL, StandInAd.NO_FILL_MESSAGE));
            else listener.onAdSuccess(ads);
        });
    }

    public void destroyAd() {
        destroyed = true;
    }
}
