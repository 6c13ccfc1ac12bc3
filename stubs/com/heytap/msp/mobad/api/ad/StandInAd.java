// Stand-in for the ad SDK's ads (not the SDK): the ads on hand for each position id, put there by
// stock(), and one ad's data for both data interfaces, counting its shows and clicks.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInAd implements INativeAdData, INativeAdvanceData {
    static final int NO_FILL = 1;
    static final String NO_FILL_MESSAGE = "no ad on hand";
    private static final Map<String, List<StandInAd>> INVENTORY = new HashMap<>();

    public int shows;
    public int clicks;
    private final boolean valid;
    private final String title, desc, clickBnText, imgUrl, logoUrl;
    private NativeAd owner;
    private INativeAdvanceInteractListener interactListener;

    public StandInAd(boolean valid, String title, String desc, String clickBnText, String imgUrl, String logoUrl) {
        this.valid = valid;
        this.title = title;
        this.desc = desc;
        this.clickBnText = clickBnText;
        this.imgUrl = imgUrl;
        this.logoUrl = logoUrl;
    }

    /** Puts ads on hand for a position id: the next request for it is served them, once. */
    public static void stock(String posId, StandInAd... ads) {
        INVENTORY.computeIfAbsent(posId, id -> new ArrayList<>()).addAll(Arrays.asList(ads));
    }

    static List<StandInAd> take(String posId, NativeAd owner) {
        List<StandInAd> ads = INVENTORY.remove(posId);
        if (ads == null) return Collections.emptyList();
        for (StandInAd ad : ads) ad.owner = owner;
        return ads;
    }

    public boolean isAdValid() { return valid; }
    public List<INativeAdFile> getImgFiles() { return imgUrl == null ? null : Collections.singletonList(() -> imgUrl); }
    public INativeAdFile getLogoFile() { return logoUrl == null ? null : () -> logoUrl; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getClickBnText() { return clickBnText; }

    public void onAdShow(View view) {
        if (reportable()) shows++;
    }

    public void onAdClick(View view) {
        if (reportable()) clicks++;
    }

    /** A show or click on an ad whose ad object is destroyed goes to that request's onAdError. */
    private boolean reportable() {
        if (!owner.destroyed) return true;
        owner.listener.onAdError(new NativeAdError(2, "ad object destroyed"), this);
        return false;
    }

    public void setInteractListener(INativeAdvanceInteractListener listener) {
        interactListener = listener;
    }

    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View view : clickViews) {
            if (isInside(view, container)) view.setOnClickListener(v -> {
                clicks++;
                interactListener.onClick();
            });
            else interactListener.onError(3, "click view outside the ad container");
        }
        shows++;
        interactListener.onShow();
    }

    private static boolean isInside(View view, View container) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) if (v == container) return true;
        return false;
    }
}
