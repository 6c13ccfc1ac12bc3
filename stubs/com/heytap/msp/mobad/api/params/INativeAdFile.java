// Stand-in for the ad SDK's image file of an ad (not the SDK).
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
