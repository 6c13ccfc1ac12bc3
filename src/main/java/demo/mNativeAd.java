package demo;

import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

/** One ad slot: its container, view helper, ad object and loaded data. */
class mNativeAd {
    ViewGroup mContainer;
    AQuery mAQuery;
    NativeAd mNativeTemplateAd;
    INativeAdData mINativeTemplateAdData;
    NativeAdvanceAd mNativeAdvanceAd;
    INativeAdvanceData mINativeAdvanceAdData;
}
