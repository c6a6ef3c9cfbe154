/*
 * Runs the pay utility's activities under Robolectric and checks their visible results. These are
 * the splash logo's size, the timing of the splash handover, the messages the static pay calls
 * return before and after CallInit, the values the app reports about itself, the operator type,
 * and the log and toast side effects. Several calls go through static members of PayUtilActivity,
 * so a test's outcome can depend on what earlier calls in the same test set up.
 */
package com.lorrovia.utils.payutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrovia.utils.atomapp.AtomAppApplication;
import com.lorrovia.utils.lebianutil.LebianUtilActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {
    /**
     * Assumes the layout content → first ViewGroup child → first child, an ImageView holding a
     * BitmapDrawable. Any other layout fails here with a ClassCastException or
     * NullPointerException.
     */
    private static Bitmap logo(Activity splash) {
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView view = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The logo fills the screen width and keeps a 540:300 aspect ratio. For example, a width of
     * 320 gives a height of round(300 × 320 / 540) = round(177.8) = 178.
     */
    @Test
    public void splashFitsTheLogoThenStartsTheGame() {
        ActivityController<ATLaunchSplashActivity> controller =
                Robolectric.buildActivity(ATLaunchSplashActivity.class).setup();
        ATLaunchSplashActivity splash = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        int width = ATLaunchSplashActivity.getScreenWidth(splash);
        assertEquals(width, logo(splash).getWidth());
        assertEquals(Math.round(300f * width / 540), logo(splash).getHeight());

        // Nothing has started at 1900 ms, but the handover has happened by 2000 ms. The handover
        // therefore falls between the two, and the splash finishes itself as it starts the next
        // activity.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("com.unity3d.player.UnityPlayerNativeActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The qualifiers are changed before configurationChange so that the configuration passed in,
     * read from resources, is already landscape. The logo is then fitted to the screen height
     * instead of the width.
     */
    @Test
    public void rotationRefitsTheLogoToTheScreenHeight() {
        ActivityController<ATLaunchSplashActivity> controller =
                Robolectric.buildActivity(ATLaunchSplashActivity.class).setup();
        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        controller.configurationChange(landscape);
        ATLaunchSplashActivity splash = controller.get();
        assertEquals(ATLaunchSplashActivity.getScreenHeight(splash), logo(splash).getHeight());
    }

    /**
     * Before CallInit, both static calls report that the pay object is missing. After
     * CallInit(game), mAppActivity holds game, CallPay reports that it skipped payment, and the
     * plugin call returns its normal data. The order of these calls matters.
     */
    @Test
    public void payNeedsInit() {
        Activity game = Robolectric.buildActivity(PayUtilActivity.class).setup().get();
        assertEquals("支付对象为空，无法支付！", PayUtilActivity.CallPay("1", "2", 200, "desc", "gold"));
        assertEquals("Plugin调用成功！支付对象为空！", PayUtilActivity.TestCallPluginStatic("x"));

        assertEquals("跳过初始化！", PayUtilActivity.CallInit(game));
        assertSame(game, PayUtilActivity.mAppActivity);
        assertEquals("跳过支付！", PayUtilActivity.CallPay("1", "2", 200, "desc", "gold"));
        assertEquals("Plugin调用成功！x2.安卓正常返回数据！", PayUtilActivity.TestCallPluginStatic("x"));
    }

    /**
     * Pins the channel id, version code, game name and pay SDK id the app reports, and checks that
     * CallSavePayType stores its argument in the static mPayType.
     */
    @Test
    public void appFactsComeFromTheManifest() {
        Activity game = Robolectric.buildActivity(PayUtilActivity.class).setup().get();
        assertEquals("1001", PayUtilActivity.CallQueryChannelID(game));
        assertEquals(10, PayUtilActivity.CallQueryVersionCode(game));
        assertEquals("反恐特战队", PayServer.getGameName(game));
        assertEquals("7", PayUtilActivity.CallQueryPaySDK(game));
        PayUtilActivity.CallSavePayType(game, PayServer.PayType_Other);
        assertEquals(PayServer.PayType_Other, PayUtilActivity.mPayType);
    }

    /**
     * With no SIM operator the type is SDK_NoPay; after a non-empty operator is set it becomes
     * SDK_MMPay.
     */
    @Test
    public void operatorTypeFollowsTheSim() {
        Activity game = Robolectric.buildActivity(PayUtilActivity.class).setup().get();
        assertEquals(PayBackendChecker.SDK_NoPay, PayUtilActivity.CallQueryOperatorType(game));
        shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator("46000");
        assertEquals(PayBackendChecker.SDK_MMPay, PayUtilActivity.CallQueryOperatorType(game));
    }

    /**
     * The state is sent as a log line under the tag Unity, and the test relies on it being the
     * first line for that tag.
     */
    @Test
    public void musicStateGoesToUnity() {
        PayUtilActivity.CallIsMusicEnabled();
        assertEquals("PayCenter.ChangeMusicState(1)", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    /**
     * The instance call returns the same text as the static one and also posts a toast, which
     * appears only after the main looper runs. MatchFunc is true for this test's own method name
     * and false for noSuchMethod.
     */
    @Test
    public void pluginCallOnARunningActivityToasts() {
        PayUtilActivity game = Robolectric.buildActivity(PayUtilActivity.class).setup().get();
        assertEquals("Plugin调用成功！x2.安卓正常返回数据！", game.TestCallPlugin("x"));
        ShadowLooper.idleMainLooper();
        assertEquals("安卓正常返回数据！", ShadowToast.getTextOfLatestToast());
        assertTrue(PayServer.MatchFunc("pluginCallOnARunningActivityToasts"));
        assertFalse(PayServer.MatchFunc("noSuchMethod"));
    }

    /**
     * The application object is an AtomAppApplication, and neither activity finishes itself during
     * setup.
     */
    @Test
    public void appAndActivitiesStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AtomAppApplication);
        assertFalse(Robolectric.buildActivity(PayUtilActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(LebianUtilActivity.class).setup().get().isFinishing());
    }
}
