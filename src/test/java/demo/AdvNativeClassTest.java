/*
 * Robolectric tests that launch the manifest's launcher activity and drive its native-ad helper
 * through all four slots, putting ads on hand with StandInAd.stock before each show call. Each ad
 * request is answered on the main looper, so tests call idle() between a show and their checks on
 * views, toasts and the ad's show and click counts. Ad images are small PNG files written to a
 * temporary folder, and awaitImage polls until the image loader has set them. The ImageLoader
 * singleton is destroyed after every test so that no loader state carries into the next launch.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.StandInAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rscqmnq.game.nearme.gamecenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdvNativeClassTest {
    /**
     * Toast text the helper shows after a successful load; tests compare the latest toast with it.
     */
    private static final String LOADED = "加载原生广告成功";

    /**
     * Holds the PNG files made by png(); JUnit deletes them after each test, so image URLs never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private AdvNativeClass adv;

    /** Starts the app as its host does: the manifest's launcher activity. */
    @Before
    public void startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Takes the launcher class from the manifest instead of naming it, so the test starts
        // whatever the package declares; the cast to MainActivity below fails if that is another
        // class.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(launcher, launch).setup().get();
        adv = ((MainActivity) activity).mAdvNativeClass;
    }

    @After
    public void resetImageLoader() {
        // ImageLoader is a process-wide singleton, so without this the next test would inherit
        // this test's loader and its isInited check would prove nothing.
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void startHandsTheActivityToTheHelperAndReadiesTheImageLoader() {
        assertSame(activity, AdvNativeClass.mMainActivity);
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void showNativeAd_1() throws Exception {
        // 640 / 320 = 2.0 is the width-to-height ratio slot 1 must give its image view.
        showsTemplateAd("YOUR_NATIVE_POS_ID_1", adv::showNativeAd_1, 640 / 320.0);
    }

    @Test
    public void hideNativeAd_1() throws Exception {
        hides("YOUR_NATIVE_POS_ID_1", adv::showNativeAd_1, adv::hideNativeAd_1);
    }

    @Test
    public void showNativeAd_2() throws Exception {
        showsTemplateAd("YOUR_NATIVE_POS_ID_2", adv::showNativeAd_2, 320 / 210.0);
    }

    @Test
    public void hideNativeAd_2() throws Exception {
        hides("YOUR_NATIVE_POS_ID_2", adv::showNativeAd_2, adv::hideNativeAd_2);
    }

    @Test
    public void showNativeAd_3TakesTapsOnTheButtonAndTheWholeFrame() throws Exception {
        StandInAd ad = showsAd("YOUR_NATIVE_POS_ID_3", adv::showNativeAd_3, 320 / 210.0);
        tapHides(ad, R.id.click_bn, 1);
        // The first tap hides the container, so it is made visible again before the second tap
        // shows that a tap on the whole frame counts too, taking clicks from 1 to 2.
        view(R.id.native_ad_container).setVisibility(View.VISIBLE);
        tapHides(ad, R.id.native_ad_container, 2);
    }

    @Test
    public void hideNativeAd_3() throws Exception {
        hides("YOUR_NATIVE_POS_ID_3", adv::showNativeAd_3, adv::hideNativeAd_3);
    }

    @Test
    public void showNativeAd_4TakesTapsOnTheButtonAndImageOnly() throws Exception {
        StandInAd ad = showsAd("YOUR_NATIVE_POS_ID_4", adv::showNativeAd_4, 640 / 320.0);
        // A tap on the title must neither hide the ad nor add to its click count.
        view(R.id.title_tv).performClick();
        assertEquals(View.VISIBLE, view(R.id.native_ad_container).getVisibility());
        assertEquals(0, ad.clicks);
        tapHides(ad, R.id.img_iv, 1);
        view(R.id.native_ad_container).setVisibility(View.VISIBLE);
        tapHides(ad, R.id.click_bn, 2);
    }

    @Test
    public void hideNativeAd_4() throws Exception {
        hides("YOUR_NATIVE_POS_ID_4", adv::showNativeAd_4, adv::hideNativeAd_4);
    }

    @Test
    public void dip2pxRoundsHalfUp() {
        // At density 2.75, 10 dp is 27.5 px and rounds to 28, while -10 dp is -27.5 and rounds to
        // -27, so halves go toward positive infinity rather than away from zero.
        activity.getResources().getDisplayMetrics().density = 2.75f;
        assertEquals(28, adv.dip2px(10));
        assertEquals(-27, adv.dip2px(-10));
    }

    @Test
    public void noAdOnHandShowsTheFailureToast() {
        adv.showNativeAd_1();
        idle();
        // The template slot's failure text ends with NativeAdError's toString, the code and
        // message joined by a space.
        assertEquals("加载原生广告失败,错误码：1 no ad on hand", ShadowToast.getTextOfLatestToast());
        adv.showNativeAd_3();
        idle();
        // The advance slot's failure text puts the code directly before the message, and its
        // container stays hidden.
        assertEquals("加载原生广告失败：1no ad on hand", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void invalidAdStaysHiddenYetToastsSuccess() {
        // Marked invalid: the asserts expect the container to stay hidden and no show to be
        // counted, though the success toast still appears.
        StandInAd ad = new StandInAd(false, "title", "desc", "go", null, null);
        StandInAd.stock("YOUR_NATIVE_POS_ID_1", ad);
        adv.showNativeAd_1();
        idle();
        assertEquals(View.GONE, view(R.id.native_ad_container).getVisibility());
        assertEquals(LOADED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, ad.shows);
    }

    @Test
    public void absentTextsBecomeEmptyAndAbsentImagesLeaveTheViews() {
        StandInAd.stock("YOUR_NATIVE_POS_ID_2", new StandInAd(true, null, null, null, null, null));
        adv.showNativeAd_2();
        ((TextView) view(R.id.title_tv)).setText("stale");
        ColorDrawable before = new ColorDrawable(0xFF00FF00);
        ((ImageView) view(R.id.img_iv)).setImageDrawable(before);
        idle();
        assertTexts("", "", "");
        assertSame(before, ((ImageView) view(R.id.img_iv)).getDrawable());
        assertNull(((ImageView) view(R.id.logo_iv)).getDrawable());
    }

    @Test
    public void hideBeforeTheAnswerShowsNothing() {
        StandInAd ad = new StandInAd(true, "title", "desc", "go", null, null);
        StandInAd.stock("YOUR_NATIVE_POS_ID_1", ad);
        adv.showNativeAd_1();
        // Hide runs while the answer is still queued on the main looper; after idle() nothing may
        // be shown, toasted or counted.
        adv.hideNativeAd_1();
        idle();
        assertEquals(View.GONE, view(R.id.native_ad_container).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ad.shows);
    }

    @Test
    public void showTwiceReusesTheLayoutAndDestroysTheEarlierAd() throws Exception {
        StandInAd first = showsAd("YOUR_NATIVE_POS_ID_1", adv::showNativeAd_1, 640 / 320.0);
        // Second show without idle(): the layout must be reused, leaving one child under content,
        // and a click on the first ad must reach onAdError with code 2 instead of being counted.
        adv.showNativeAd_1();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        view(R.id.click_bn).performClick();
        assertEquals(0, first.clicks);
        assertEquals("调用原生广告统计方法出错,错误码：2 ad object destroyed", ShadowToast.getTextOfLatestToast());
    }

    private void showsTemplateAd(String posId, Runnable show, double imageRatio) throws Exception {
        StandInAd ad = showsAd(posId, show, imageRatio);
        view(R.id.click_bn).performClick();
        assertEquals(1, ad.clicks);
        view(R.id.close_iv).performClick();
        assertEquals(View.GONE, view(R.id.native_ad_container).getVisibility());
    }

    /** Shows a full ad in a slot and checks what every slot shows of it. */
    private StandInAd showsAd(String posId, Runnable show, double imageRatio) throws Exception {
        StandInAd ad = new StandInAd(true, "title", "desc", "go", png(), png());
        StandInAd.stock(posId, ad);
        show.run();
        // The answer is posted to the main looper, so the container stays hidden until idle() runs
        // it.
        assertEquals(View.GONE, view(R.id.native_ad_container).getVisibility());
        idle();
        assertEquals(View.VISIBLE, view(R.id.native_ad_container).getVisibility());
        ViewGroup.LayoutParams image = view(R.id.img_iv).getLayoutParams();
        // Compares width over height to within 0.01 because a ratio such as 320 / 210 is not
        // exact.
        assertEquals(imageRatio, image.width / (double) image.height, 0.01);
        assertTexts("title", "desc", "go");
        assertEquals(LOADED, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ad.shows);
        // Both images load asynchronously, so each one is awaited by polling.
        awaitImage(R.id.img_iv);
        awaitImage(R.id.logo_iv);
        return ad;
    }

    private void tapHides(StandInAd ad, int id, int clicks) {
        view(id).performClick();
        // Each counted tap shows the click toast and hides the container; clicks is the running
        // total the caller expects at that point.
        assertEquals("原生广告被点击了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.native_ad_container).getVisibility());
        assertEquals(clicks, ad.clicks);
    }

    private void hides(String posId, Runnable show, Runnable hide) {
        // Hiding before any show must not throw; then a fresh ad is stocked, shown and hidden
        // again.
        hide.run();
        StandInAd.stock(posId, new StandInAd(true, "title", "desc", "go", null, null));
        show.run();
        idle();
        assertEquals(View.VISIBLE, view(R.id.native_ad_container).getVisibility());
        hide.run();
        assertEquals(View.GONE, view(R.id.native_ad_container).getVisibility());
    }

    private void assertTexts(String title, String desc, String button) {
        assertEquals(title, ((TextView) view(R.id.title_tv)).getText().toString());
        assertEquals(desc, ((TextView) view(R.id.desc_tv)).getText().toString());
        assertEquals(button, ((TextView) view(R.id.click_bn)).getText().toString());
    }

    private void awaitImage(int id) throws InterruptedException {
        ImageView image = (ImageView) view(id);
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each turn so
        // a drawable set by the loader's main-thread callback can appear.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(image.getDrawable());
    }

    private String png() throws Exception {
        File file = folder.newFile();
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file://" + file.getAbsolutePath();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including the posted ad answers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
