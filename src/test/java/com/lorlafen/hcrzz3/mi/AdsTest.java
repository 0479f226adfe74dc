/*
 * Sends ad requests as the game's script would, through the stub engine's callFromGame on
 * "EgretToSDK", which reaches SourceImpl and then AdManager. Each test checks the game view, the
 * answer left for the game, or the flags the ad stubs record. The stubs' static switches (skip,
 * playError, loadError) each clear after one use, so every request after a switch behaves normally
 * again.
 */
package com.lorlafen.hcrzz3.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lyn.matchstickmen3.EgretManager;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game's ad requests, sent as its script sends them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private EgretNativeAndroid engine;
    private FrameLayout gameView;

    @Before
    public void startGame() {
        Robolectric.setupActivity(MainActivity.class);
        AdManager.getInstance().hideBanner(); // a banner left up by an earlier test's activity
        // The stub engine's constructor sets last, so this is the engine that this test's
        // MainActivity made.
        engine = EgretNativeAndroid.last;
        gameView = EgretManager.getInstance().getGameView();
    }

    private void game(String message) {
        engine.callFromGame("EgretToSDK", message);
    }

    @Test
    public void bannerShowsOnceHidesAndHidesWhenDismissed() {
        game("showBanner");
        ViewGroup adChild = gameView.findViewById(R.id.adChild);
        assertEquals(1, adChild.getChildCount());
        // A second showBanner must not add a second container: the root still has one child.
        game("showBanner");
        assertEquals(1, gameView.getChildCount());

        game("hideBanner");
        assertNull(gameView.findViewById(R.id.adChild));

        game("showBanner");
        adChild = gameView.findViewById(R.id.adChild);
        assertEquals(1, adChild.getChildCount());
        adChild.getChildAt(0).performClick(); // the ad's own close mark
        // In the stub, tapping the placeholder calls onAdDismissed, and AdManager then takes the
        // container out of the game view.
        assertNull(gameView.findViewById(R.id.adChild));
    }

    @Test
    public void rewardVideoAnswersOkOnlyWhenCompleted() {
        game("showRewardVideo");
        assertEquals("ok", engine.takeMessage("EgretToSDK"));

        // The stub checks playError before skip and resets both after each play, so each case
        // below sets only its own switch.
        MMRewardVideoAd.skip = true;
        game("showRewardVideo");
        assertEquals("no", engine.takeMessage("EgretToSDK"));

        MMRewardVideoAd.playError = new MMAdError(-1, "play failed");
        game("showRewardVideo");
        assertEquals("no", engine.takeMessage("EgretToSDK"));

        // With a load error no video plays, but the game still gets "no" and the user sees a
        // toast.
        MMAdLoader.loadError = new MMAdError(-2, "no fill");
        game("showRewardVideo");
        assertEquals("no", engine.takeMessage("EgretToSDK"));
        assertEquals("暂无广告填充,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialTakesTheBannerDownThenShows() {
        game("showBanner");
        // The banner container is already gone when the interstitial's showAd runs.
        game("showInterstitialAd");
        assertNull(gameView.findViewById(R.id.adChild));
        assertTrue(MMFullScreenInterstitialAd.last.shown);
    }
}
