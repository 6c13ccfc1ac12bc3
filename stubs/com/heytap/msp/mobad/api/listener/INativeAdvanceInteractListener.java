// Stand-in for the ad SDK's listener of a bound advance ad's events (not the SDK).
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
    void onClick();

    void onError(int errorCode, String message);

    void onShow();
}
