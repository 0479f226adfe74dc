/*
 * Checks MainActivity's lifecycle against the Xiaomi and Egret stubs. At start-up the app info
 * goes to MiCommplatform, the consent and permission calls are made, and the engine is configured
 * with its view set as content while the splash is up. The back key goes through miAppExit.
 * Destroying the activity ends the engine and releases the ads. The stubs record calls as log
 * lines and public fields, which the tests read back.
 */
package com.lorlafen.hcrzz3.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lyn.matchstickmen3.EgretManager;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Start, back key, shutdown. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void resetExitCode() {
        // exitCode is static in the stub and would carry into later tests; 10001 is its starting
        // value.
        MiCommplatform.exitCode = 10001;
    }

    /**
     * True when any line logged under tag starts with start. This relies on logging that begins
     * with the method name, such as "onUserAgreed: MainActivity".
     */
    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(start));
    }

    @Test
    public void startHandsOverTheAppAndRunsTheGameUnderTheSplash() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The stub's getAppInfo returns the MiAppInfo that Init was given, so this checks what
        // MainActivity passed.
        assertEquals("MI_APP_ID_PLACEHOLDER", MiCommplatform.getInstance().getAppInfo().getAppId());
        assertEquals("MI_APP_KEY_PLACEHOLDER", MiCommplatform.getInstance().getAppInfo().getAppKey());
        assertTrue(logged("MyApplication", "finishInitProcess"));
        assertTrue(logged("MiCommplatform", "onUserAgreed"));
        assertTrue(logged("MiCommplatform", "requestPermission"));
        // No one has answered consent yet, so the splash is still showing while the engine below
        // is already set up.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof SplashDialog && dialog.isShowing()));

        EgretNativeAndroid engine = EgretNativeAndroid.last;
        assertEquals("http://game.com/game/index.html", engine.url);
        // False and 0 are also Java's defaults, so these checks pass whether the builder sets
        // these values or leaves them unset; only useCutout and immersiveMode prove a setter was
        // called.
        assertFalse(engine.config.showFPS);
        assertFalse(engine.config.clearCache);
        assertTrue(engine.config.useCutout);
        assertTrue(engine.config.immersiveMode);
        assertFalse(engine.config.disableNativeRender);
        assertEquals(0, engine.config.fpsLogTime);
        assertEquals(0L, engine.config.loadingTimeout);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // initEgret's setContentView makes the engine's root layout the first child of the content
        // view.
        assertSame(engine.getRootFrameLayout(), content.getChildAt(0));
        assertSame(engine.getRootFrameLayout(), EgretManager.getInstance().getGameView());
    }

    @Test
    public void backKeyFinishesOnlyWhenTheExitDialogAnswers10001() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The stub's miAppExit answers at once, so isFinishing can be checked right after
        // onKeyDown. Either code consumes the key, but only 10001 finishes the activity.
        MiCommplatform.exitCode = 10002;
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(activity.isFinishing());

        MiCommplatform.exitCode = 10001;
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyEndsTheEngineAndReleasesTheAds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdManager.getInstance().hideBanner(); // a banner left up by an earlier test's activity
        EgretNativeAndroid engine = EgretNativeAndroid.last;
        // The interstitial is shown first so that a banner is also up at destroy, and both ads
        // must be released.
        engine.callFromGame("EgretToSDK", "showInterstitialAd");
        engine.callFromGame("EgretToSDK", "showBanner");
        MMBannerAd banner = MMBannerAd.last;
        assertFalse(banner.released);

        // Runs MainActivity's onDestroy, which ends the engine and releases the ads.
        controller.destroy();

        assertTrue(engine.ended);
        assertTrue(banner.released);
        assertTrue(MMFullScreenInterstitialAd.last.released);

        // the ad state outlives the activity: the next one shows a banner again
        Robolectric.setupActivity(MainActivity.class);
        // The new activity made a new engine, so last now points to it rather than to the one
        // ended above.
        EgretNativeAndroid.last.callFromGame("EgretToSDK", "showBanner");
        // AdManager does not keep the released banner: a fresh container appears in the new game
        // view.
        assertNotNull(EgretManager.getInstance().getGameView().findViewById(R.id.adChild));
    }
}
