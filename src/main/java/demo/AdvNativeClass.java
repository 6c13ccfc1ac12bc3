/*
 * Manages four native ad slots from the heytap mobad SDK, each kept in its own holder with a view
 * container, an AQuery helper, a loader and the loaded ad data. A public show method inflates the
 * slot's layout over the activity once, destroys any earlier loader and starts an asynchronous
 * load. The success callback stores the first ad and calls the matching private render method,
 * which fills the image, logo, title, description and button. Slots 1 and 2 use NativeAd and
 * report exposure and clicks by hand, while slots 3 and 4 use NativeAdvanceAd and bindToView. The
 * static activity must be set and advInit called before any show, and the hide methods destroy the
 * loader, clear the data and hide the container.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rscqmnq.game.nearme.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

import utils.TToast;

public class AdvNativeClass {

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, where Android
     * requires view changes to happen.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Shared context for inflating layouts, creating SDK loaders, showing toasts and configuring
     * the image loader; it starts as null, so the show methods throw NullPointerException unless
     * it is assigned first.
     */
    public static Activity mMainActivity = null;

    /**
     * One holder per slot keeps that slot's container, loader and ad data between show and hide
     * calls, so state from one slot never leaks into another; slots 1 and 2 use the template
     * fields, slots 3 and 4 the advance fields.
     */
    private mNativeAd NativeAd_1 = new mNativeAd();
    private mNativeAd NativeAd_2 = new mNativeAd();
    private mNativeAd NativeAd_3 = new mNativeAd();
    private mNativeAd NativeAd_4 = new mNativeAd();

    public void advInit() {
        // Builds a default configuration from the activity; this must run before any ad image is
        // shown, because the ImageLoader singleton rejects displayImage calls made before init.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mMainActivity));
    }

    // 640x320
    public void showNativeAd_1(){

        // The layout is inflated and attached only on the first call and reused afterwards, so
        // repeated shows do not stack extra overlays on the activity.
        if (NativeAd_1.mContainer ==null){
            NativeAd_1.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_text_img_640_320, null);
            // MATCH_PARENT in both directions makes the overlay span the whole content area, on
            // top of what is already there.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // addContentView adds the overlay alongside the existing content view instead of
            // replacing it.
            mMainActivity.addContentView(NativeAd_1.mContainer, params);
            NativeAd_1.mAQuery = new AQuery(NativeAd_1.mContainer);
            // Kept hidden until a valid ad arrives, so an empty template is never visible during
            // loading or after a failed load.
            NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }

        // Destroying the previous loader before creating a new one means each slot holds at most
        // one loader, even when show is called repeatedly.
        if (NativeAd_1.mNativeTemplateAd != null){
            NativeAd_1.mNativeTemplateAd.destroyAd();
            NativeAd_1.mNativeTemplateAd = null;
        }
        // The SDK calls this listener after loadAd; on success the data goes to showAd_1, while a
        // failure only produces a toast and leaves the container hidden.
        NativeAd_1.mNativeTemplateAd = new NativeAd(mMainActivity, "YOUR_NATIVE_POS_ID_1" , new INativeAdListener(){
            @Override
            public void onAdSuccess(List<INativeAdData> adList) {
                // A null or empty list is ignored without rendering or a toast; with several ads
                // only index 0 is used, for example the first of three.
                if (adList!=null && adList.size()>0) {
                    NativeAd_1.mINativeTemplateAdData = adList.get(0);
                    showAd_1();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(NativeAdError error) {
                TToast.show(mMainActivity, "加载原生广告失败,错误码："+error.toString());
            }

            @Override
            public void onAdError(NativeAdError error, INativeAdData nativeAdData) {
                // Reports an error raised by the ad's statistics calls, such as onAdShow or
                // onAdClick, for already loaded data; it only shows a toast and does not hide the
                // ad.
                TToast.show(mMainActivity, "调用原生广告统计方法出错,错误码："+error.toString());
            }
        });

        // Returns immediately, and the result arrives later through the listener above.
        NativeAd_1.mNativeTemplateAd.loadAd();  //请求广告
    }

    private void showAd_1() {
        // Data that fails isAdValid is dropped without notice, and the container stays in whatever
        // state it was in.
        if(NativeAd_1.mINativeTemplateAdData!=null && NativeAd_1.mINativeTemplateAdData.isAdValid()) {
            NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
            // Only the first image file is shown; if a later ad has no image, img_iv is not
            // cleared and keeps the bitmap from the earlier ad in the reused layout.
            if (NativeAd_1.mINativeTemplateAdData.getImgFiles() != null && NativeAd_1.mINativeTemplateAdData.getImgFiles().size() > 0) {
                String img_url = NativeAd_1.mINativeTemplateAdData.getImgFiles().get(0).getUrl();
                showImage(img_url,NativeAd_1.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_1.mINativeTemplateAdData.getLogoFile() != null) {
                showImage(NativeAd_1.mINativeTemplateAdData.getLogoFile().getUrl(), NativeAd_1.mContainer.findViewById(R.id.logo_iv));
            }
            // A null title or description is replaced by empty text rather than handed to the
            // view.
            NativeAd_1.mAQuery.id(R.id.title_tv).text(NativeAd_1.mINativeTemplateAdData.getTitle() != null ? NativeAd_1.mINativeTemplateAdData.getTitle()  : "");
            NativeAd_1.mAQuery.id(R.id.desc_tv).text(NativeAd_1.mINativeTemplateAdData.getDesc() != null ? NativeAd_1.mINativeTemplateAdData.getDesc()  : "");

            //按钮点击
            NativeAd_1.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });

            NativeAd_1.mAQuery.id(R.id.click_bn).text(NativeAd_1.mINativeTemplateAdData.getClickBnText() != null ? NativeAd_1.mINativeTemplateAdData.getClickBnText() : "");
            // The tapped view is passed to the SDK's onAdClick so that the SDK can record and
            // handle the click itself.
            NativeAd_1.mAQuery.id(R.id.click_bn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NativeAd_1.mINativeTemplateAdData.onAdClick(view);
                }
            });

            //展示原生广告
            NativeAd_1.mINativeTemplateAdData.onAdShow(NativeAd_1.mContainer.findViewById(R.id.native_ad_container));
        }
    }

    /**
     * The check on the loader makes a hide before any show, or a second hide, do nothing; the
     * container is never null here because show creates it before the loader.
     */
    public void hideNativeAd_1(){
        if( NativeAd_1.mNativeTemplateAd !=null) {
            NativeAd_1.mNativeTemplateAd.destroyAd();
            NativeAd_1.mNativeTemplateAd = null;
            NativeAd_1.mINativeTemplateAdData = null;
            NativeAd_1.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }
    // 640x320



    // 320x210
    public void showNativeAd_2() {

        // Same flow as slot 1, but with the 320x210 template layout and its own position id.
        if (NativeAd_2.mContainer ==null){
            NativeAd_2.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_text_img_320_210, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainActivity.addContentView(NativeAd_2.mContainer, params);
            NativeAd_2.mAQuery = new AQuery(NativeAd_2.mContainer);
            NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }

        // Releases the earlier loader for this slot before starting a new request.
        if ( NativeAd_2.mNativeTemplateAd != null){
            NativeAd_2.mNativeTemplateAd.destroyAd();
            NativeAd_2.mNativeTemplateAd = null;
        }
        NativeAd_2.mNativeTemplateAd = new NativeAd(mMainActivity, "YOUR_NATIVE_POS_ID_2" , new INativeAdListener(){
            @Override
            public void onAdSuccess(List<INativeAdData> adList) {
                if (adList!=null && adList.size()>0) {
                    NativeAd_2.mINativeTemplateAdData = adList.get(0);
                    showAd_2();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(NativeAdError error) {
                TToast.show(mMainActivity, "加载原生广告失败,错误码："+error.toString());
            }

            @Override
            public void onAdError(NativeAdError error, INativeAdData nativeAdData) {
                TToast.show(mMainActivity, "调用原生广告统计方法出错,错误码："+error.toString());
            }
        });

        NativeAd_2.mNativeTemplateAd.loadAd();  //请求广告
    }

    /**
     * Renders slot 2 exactly as showAd_1 renders slot 1, including the manual onAdShow and
     * onAdClick reporting.
     */
    private void showAd_2() {
        if(NativeAd_2.mINativeTemplateAdData!=null && NativeAd_2.mINativeTemplateAdData.isAdValid()) {
            NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
            if (NativeAd_2.mINativeTemplateAdData.getImgFiles() != null && NativeAd_2.mINativeTemplateAdData.getImgFiles().size() > 0) {
                String img_url = NativeAd_2.mINativeTemplateAdData.getImgFiles().get(0).getUrl();
                showImage(img_url,NativeAd_2.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_2.mINativeTemplateAdData.getLogoFile() != null) {
                showImage(NativeAd_2.mINativeTemplateAdData.getLogoFile().getUrl(), NativeAd_2.mContainer.findViewById(R.id.logo_iv));
            }

            NativeAd_2.mAQuery.id(R.id.title_tv).text(NativeAd_2.mINativeTemplateAdData.getTitle() != null ? NativeAd_2.mINativeTemplateAdData.getTitle()  : "");
            NativeAd_2.mAQuery.id(R.id.desc_tv).text(NativeAd_2.mINativeTemplateAdData.getDesc() != null ? NativeAd_2.mINativeTemplateAdData.getDesc()  : "");
            //按钮点击
            NativeAd_2.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });

            NativeAd_2.mAQuery.id(R.id.click_bn).text(NativeAd_2.mINativeTemplateAdData.getClickBnText() != null ? NativeAd_2.mINativeTemplateAdData.getClickBnText() : "");
            NativeAd_2.mAQuery.id(R.id.click_bn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NativeAd_2.mINativeTemplateAdData.onAdClick(view);
                }
            });

            //展示原生广告
            NativeAd_2.mINativeTemplateAdData.onAdShow(NativeAd_2.mContainer.findViewById(R.id.native_ad_container));
        }
    }


    /**
     * Does nothing unless a loader exists, and clears the data so that a stale ad cannot be
     * rendered later.
     */
    public void hideNativeAd_2(){
        if( NativeAd_2.mNativeTemplateAd !=null) {
            NativeAd_2.mNativeTemplateAd.destroyAd();
            NativeAd_2.mNativeTemplateAd = null;
            NativeAd_2.mINativeTemplateAdData = null;
            NativeAd_2.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }
    // 320x210


    // 320x210
    public void showNativeAd_3() {

        // This advance layout must declare native_ad_container as a NativeAdvanceContainer,
        // because showAd_3 assigns that view to a NativeAdvanceContainer variable.
        if (NativeAd_3.mContainer ==null){
            NativeAd_3.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_advance_text_img_320_210, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainActivity.addContentView(NativeAd_3.mContainer, params);
            NativeAd_3.mAQuery = new AQuery(NativeAd_3.mContainer);
            NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }

        if ( NativeAd_3.mNativeAdvanceAd  != null){
            NativeAd_3.mNativeAdvanceAd.destroyAd();
            NativeAd_3.mNativeAdvanceAd = null;
        }

        // The advance loader's failure callback supplies an error code and message; unlike slots 1
        // and 2, it has no callback for statistics errors.
        NativeAd_3.mNativeAdvanceAd = new NativeAdvanceAd(mMainActivity, "YOUR_NATIVE_POS_ID_3" , new INativeAdvanceLoadListener(){
            @Override
            public void onAdSuccess(List<INativeAdvanceData> adList) {
                // As with the other slots, only the first ad is kept, and an empty or null list is
                // ignored.
                if (adList!=null && adList.size()>0) {
                    NativeAd_3.mINativeAdvanceAdData = adList.get(0);
                    showAd_3();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                TToast.show(mMainActivity, "加载原生广告失败："+errorCode+message);
            }
        });
        NativeAd_3.mNativeAdvanceAd.loadAd();  //请求广告
    }

    private void showAd_3() {
        if( NativeAd_3.mINativeAdvanceAdData!=null && NativeAd_3.mINativeAdvanceAdData.isAdValid()) {
            NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
            if (NativeAd_3.mINativeAdvanceAdData.getImgFiles() != null && NativeAd_3.mINativeAdvanceAdData.getImgFiles().size() > 0) {
                String img_url = NativeAd_3.mINativeAdvanceAdData.getImgFiles().get(0).getUrl();
                showImage(img_url,NativeAd_3.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_3.mINativeAdvanceAdData.getLogoFile() != null) {
                showImage(NativeAd_3.mINativeAdvanceAdData.getLogoFile().getUrl(), NativeAd_3.mContainer.findViewById(R.id.logo_iv));
            }

            NativeAd_3.mAQuery.id(R.id.title_tv).text(NativeAd_3.mINativeAdvanceAdData.getTitle() != null ? NativeAd_3.mINativeAdvanceAdData.getTitle()  : "");
            NativeAd_3.mAQuery.id(R.id.desc_tv).text(NativeAd_3.mINativeAdvanceAdData.getDesc() != null ? NativeAd_3.mINativeAdvanceAdData.getDesc()  : "");

            //按钮点击
            NativeAd_3.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });
            NativeAd_3.mAQuery.id(R.id.click_bn).text(NativeAd_3.mINativeAdvanceAdData.getClickBnText() != null ? NativeAd_3.mINativeAdvanceAdData.getClickBnText() : "");
            // Clicks arrive through this listener instead of an explicit onAdClick call; a click
            // hides the container but does not destroy the ad, so hideNativeAd_3 is still needed
            // to release it.
            NativeAd_3.mINativeAdvanceAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {
                    TToast.show(mMainActivity, "原生广告被点击了");
                    NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
                @Override
                public void onError(int errorCode, String message) {
                    // Interaction errors only produce a toast; the ad stays visible.
                    TToast.show(mMainActivity, "原生广告出错:"+errorCode+message);
                }
                // Exposure is tracked by the SDK through bindToView, so nothing more is done when
                // the ad is shown.
                @Override
                public void onShow() {
                }
            });

            // The generic findViewById infers the target type, so a layout that declares a
            // different view class here throws ClassCastException.
            NativeAdvanceContainer nativeAdvanceContainer = NativeAd_3.mContainer.findViewById(R.id.native_ad_container);
            // For slot 3 the button and the whole container are registered as clickable, so a tap
            // anywhere on the ad counts as a click.
            List clickViewList = new ArrayList<>();
            clickViewList.add(NativeAd_3.mContainer.findViewById(R.id.click_bn));
            clickViewList.add(NativeAd_3.mContainer.findViewById(R.id.native_ad_container));
            // 绑定广告容器和可点击视图
            NativeAd_3.mINativeAdvanceAdData.bindToView(mMainActivity, nativeAdvanceContainer, clickViewList);

        }
    }


    /**
     * Same guard as the other hide methods: it acts only while a loader exists, then destroys it
     * and clears the data.
     */
    public void hideNativeAd_3(){
        if( NativeAd_3.mNativeAdvanceAd !=null) {
            NativeAd_3.mNativeAdvanceAd.destroyAd();
            NativeAd_3.mNativeAdvanceAd = null;
            NativeAd_3.mINativeAdvanceAdData = null;
            NativeAd_3.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }
    // 320x210



    // 640x320
    public void showNativeAd_4() {

        if (NativeAd_4.mContainer ==null){
            // Slot 4 uses the 640x320 advance layout, which also needs a NativeAdvanceContainer as
            // native_ad_container.
            NativeAd_4.mContainer = (ViewGroup) View.inflate(mMainActivity, R.layout.activity_native_advance_text_img_640_320, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainActivity.addContentView(NativeAd_4.mContainer, params);
            NativeAd_4.mAQuery = new AQuery(NativeAd_4.mContainer);
            NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }

        if ( NativeAd_4.mNativeAdvanceAd  != null){
            NativeAd_4.mNativeAdvanceAd.destroyAd();
            NativeAd_4.mNativeAdvanceAd = null;
        }

        // Same load flow as slot 3, with its own position id and holder.
        NativeAd_4.mNativeAdvanceAd = new NativeAdvanceAd(mMainActivity, "YOUR_NATIVE_POS_ID_4" , new INativeAdvanceLoadListener(){
            @Override
            public void onAdSuccess(List<INativeAdvanceData> adList) {
                if (adList!=null && adList.size()>0) {
                    NativeAd_4.mINativeAdvanceAdData = adList.get(0);
                    showAd_4();
                    TToast.show(mMainActivity, "加载原生广告成功");
                }
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
                TToast.show(mMainActivity, "加载原生广告失败："+errorCode+message);
            }
        });
        NativeAd_4.mNativeAdvanceAd.loadAd();  //请求广告
    }

    private void showAd_4() {
        // Renders slot 4 like slot 3; only the set of clickable views differs.
        if( NativeAd_4.mINativeAdvanceAdData!=null && NativeAd_4.mINativeAdvanceAdData.isAdValid()) {
            NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
            if (NativeAd_4.mINativeAdvanceAdData.getImgFiles() != null && NativeAd_4.mINativeAdvanceAdData.getImgFiles().size() > 0) {
                String img_url = NativeAd_4.mINativeAdvanceAdData.getImgFiles().get(0).getUrl();
                showImage(img_url,NativeAd_4.mContainer.findViewById(R.id.img_iv));
            }
            if (NativeAd_4.mINativeAdvanceAdData.getLogoFile() != null) {
                showImage(NativeAd_4.mINativeAdvanceAdData.getLogoFile().getUrl(), NativeAd_4.mContainer.findViewById(R.id.logo_iv));
            }

            NativeAd_4.mAQuery.id(R.id.title_tv).text(NativeAd_4.mINativeAdvanceAdData.getTitle() != null ? NativeAd_4.mINativeAdvanceAdData.getTitle()  : "");
            NativeAd_4.mAQuery.id(R.id.desc_tv).text(NativeAd_4.mINativeAdvanceAdData.getDesc() != null ? NativeAd_4.mINativeAdvanceAdData.getDesc()  : "");

            //按钮点击
            NativeAd_4.mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
            });
            NativeAd_4.mAQuery.id(R.id.click_bn).text(NativeAd_4.mINativeAdvanceAdData.getClickBnText() != null ? NativeAd_4.mINativeAdvanceAdData.getClickBnText() : "");
            // A click shows a toast and hides the container, leaving the ad loaded until
            // hideNativeAd_4 or the next show.
            NativeAd_4.mINativeAdvanceAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {
                    TToast.show(mMainActivity, "原生广告被点击了");
                    NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                }
                @Override
                public void onError(int errorCode, String message) {
                    TToast.show(mMainActivity, "原生广告出错:"+errorCode+message);
                }
                @Override
                public void onShow() {
                }
            });

            NativeAdvanceContainer nativeAdvanceContainer = NativeAd_4.mContainer.findViewById(R.id.native_ad_container);
            // Only the button and the main image are registered as clickable, so taps on the
            // title, description or blank areas are not reported as clicks.
            List clickViewList = new ArrayList<>();
            clickViewList.add(NativeAd_4.mContainer.findViewById(R.id.click_bn));
            clickViewList.add(NativeAd_4.mContainer.findViewById(R.id.img_iv));
            // 绑定广告容器和可点击视图
            NativeAd_4.mINativeAdvanceAdData.bindToView(mMainActivity, nativeAdvanceContainer, clickViewList);
        }
    }
    /**
     * Safe to call repeatedly: after the first call the loader is null and later calls do nothing.
     */
    public void hideNativeAd_4(){
        if( NativeAd_4.mNativeAdvanceAd !=null) {
            NativeAd_4.mNativeAdvanceAd.destroyAd();
            NativeAd_4.mNativeAdvanceAd = null;
            NativeAd_4.mINativeAdvanceAdData = null;
            NativeAd_4.mContainer.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }
    // 640x320



    private DisplayMetrics getDisplayMetrics() {
        // Gets the default display through WindowManager so that real metrics can be read.
        WindowManager windowManager = (WindowManager) mMainActivity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display size, including areas taken by system
        // bars, unlike the resource metrics used in dip2px.
        display.getRealMetrics(metrics);
        return metrics;

    }

    public int dip2px(float dpValue) {
        // Density is the ratio of pixels to dp; for example, 2.75 means one dp spans 2.75 pixels.
        final float scale =mMainActivity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so the result is 28 rather than a truncated 27.
        return (int)(dpValue * scale + 0.5f);
    }

    private void showImage(String img_url,ImageView img_view) {
        // Loads the URL from the ad file asynchronously and sets the bitmap on the view once it is
        // ready; this needs advInit to have run.
        ImageLoader.getInstance().displayImage(img_url, img_view);
    }
}
