// Stand-in for the ad SDK's advance native ad (not the SDK): no server; a request is answered
// later on the main thread from StandInAd's inventory.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.ArrayList;
import java.util.List;

public class NativeAdvanceAd {
    private final INativeAdvanceLoadListener listener;
    private final String posId;
    private boolean destroyed;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        List<INativeAdvanceData> ads = new ArrayList<>(StandInAd.take(posId, null));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (ads.isEmpty()) listener.onAdFailed(StandInAd.NO_FILL, StandInAd.NO_FILL_MESSAGE);
            else listener.onAdSuccess(ads);
        });
    }

    public void destroyAd() {
        destroyed = true;
    }
}
