/*
 * Keeps one shared instance that loads and shows three kinds of ad from the mediation SDK: a
 * banner placed in the game view, a rewarded video whose outcome is sent to the game as "ok" or
 * "no", and a full-screen interstitial. Each public show method builds a new SDK loader with a
 * slot id from Parameters, calls onCreate, fills an MMAdConfig and calls load. The load callback
 * then passes the ad to a private overload that attaches listeners and shows it. Banner state in
 * bannerShow, bannerRootView and mmBannerAd is shared by showBanner, hideBanner and destory, and
 * showing an interstitial hides the banner first. The instance is static and outlives activities,
 * so destory runs from MainActivity.onDestroy.
 */
package com.lorlafen.hcrzz3.mi;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lyn.matchstickmen3.EgretManager;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.List;

public class AdManager {
    private static final String TAG = "AdManager===";
    /**
     * Created eagerly when the class is initialised, so getInstance never returns null and needs
     * no lazy setup.
     */
    private static AdManager adManager = new AdManager();

    private AdManager() {
        //单例 禁止构造
    }

    public static AdManager getInstance() {
        return adManager;
    }

    /**
     * Banner from the latest successful load; null before onBannerAdLoaded and again after
     * hideBanner or destory destroy it.
     */
    private MMBannerAd mmBannerAd;
    //banner
    private MMAdBanner banner;
    /**
     * Container the SDK renders the banner into; hideBanner takes it off the game view and nulls
     * it.
     */
    private FrameLayout bannerRootView;
    private View view;
    /**
     * True from the moment a banner is requested until hideBanner or destory runs, so repeated
     * showBanner calls cannot stack a second banner layout while one is still loading or visible.
     */
    private boolean bannerShow = false;

    //激励视频
    private MMAdRewardVideo adRewardVideo;

    // 插屏（全屏插屏）
    private MMAdFullScreenInterstitial mmAdFullScreenInterstitial;
    private MMFullScreenInterstitialAd mMFullScreenInterstitialAd;


    //信息流
    private MMAdFeed mmAdFeed;

    /**
     * Inflates and attaches views to the game view, so it belongs on the UI thread; loading is
     * asynchronous and the banner appears only in onBannerAdLoaded.
     */
    public void showBanner(Activity activity) {
        // Return early while a banner is pending or shown; hideBanner clears this flag, whether it
        // is called directly, from the dismiss callback or from showInterstitialAd, and so does
        // destory when the activity goes.
        if (bannerShow){
            return;
        }
        // Set before the asynchronous load, so a second call made while loading also returns
        // early.
        bannerShow = true;
        // With a non-null root, inflate attaches the banner layout to the game view and returns
        // the game view itself, so the lookup below searches the whole game view for adChild.
        view = LayoutInflater.from(activity).inflate(R.layout.banner, EgretManager.getInstance().getGameView());
        bannerRootView = view.findViewById(R.id.adChild);

        banner = new MMAdBanner(activity, Parameters.BANNER);

        banner.onCreate();
        // Empties the container so the SDK renders into a view with no leftover children.
        bannerRootView.removeAllViews();

        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        // The creative is requested at 640 by 320, while the slot on screen is 360 by 54.
        mmAdConfig.imageWidth = 640;
        mmAdConfig.imageHeight = 320;
        mmAdConfig.viewWidth = 360;
        mmAdConfig.viewHeight = 54;
        mmAdConfig.setBannerContainer(bannerRootView);
        mmAdConfig.setBannerActivity(activity);
        banner.load(mmAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first banner in the list is shown; any others are ignored.
                if (list != null && list.size() > 0) {
                    Log.w(TAG, "onBannerAdLoaded: banner  广告前 ");
                    mmBannerAd = list.get(0);
                    // Calls the private overload, chosen by the MMBannerAd argument, not this
                    // method again.
                    showBanner(activity, mmBannerAd);
                    Log.w(TAG, "onBannerAdLoaded: banner 广告  后");
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.w(TAG, "onBannerAdLoadError: banner广告出错了" + mmAdError.externalErrorCode + "=====" + mmAdError.errorMessage);
            }
        });
    }

    /**
     * Shows a loaded banner; if the user dismisses it, hideBanner tears it down and clears
     * bannerShow so a later showBanner can request a new one.
     */
    private void showBanner(Activity activity, MMBannerAd mmBannerAd) {
        mmBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.w(TAG, "onAdShow: banner广告展示");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {
                hideBanner();
            }

            @Override
            public void onAdRenderFail(int errCode, String errMsg) {
                Log.w(TAG, "onAdRenderFail: banner广告展示失败" + errCode + "=====" + errMsg);
            }
        });
    }

    public void hideBanner() {
        // Null while no banner is requested, so hiding before a banner was requested, or a second
        // time, does nothing.
        if (bannerRootView != null){
            Log.w(TAG, "hideBanner: 移除banner====");
            bannerShow = false;
            // removeView looks among the game view's direct children for bannerRootView.
            EgretManager.getInstance().getGameView().removeView(bannerRootView);
            // the banner may not have loaded yet
            if (mmBannerAd != null) {
                mmBannerAd.destroy();
                mmBannerAd = null;
            }
            // With the container nulled, the check above turns a repeat call into a no-op.
            bannerRootView = null;
            Log.w(TAG, "hideBanner: banner 广告移除后=====");
        }
    }


    /**
     * A new loader is built on each call and the video is shown as soon as it loads. The game
     * hears "ok" only from onAdVideoComplete, and "no" from a load error, a playback error or a
     * skip. Closing the ad sends nothing from here.
     */
    public void showRewardVideo(final Activity activity) {
        adRewardVideo = new MMAdRewardVideo(activity, Parameters.VIDEO);
        adRewardVideo.onCreate();
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        // The reward count and name go into the config only; onAdReward below ignores the reward,
        // so the game learns only ok or no.
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "Diamond";
        mmAdConfig.userId = "test";
        mmAdConfig.setRewardVideoActivity(activity);
        adRewardVideo.load(mmAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {

                ad.setInteractionListener(rewardVideoAdInteractionListener);

                ad.showAd(activity);

            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.w(TAG, "onRewardVideoAdLoadError: 视频广告出现错误"+mmAdError.errorMessage);
                // A load failure shows a toast to the user and also reports "no" to the game.
                Toast.makeText(activity, "暂无广告填充,请稍后再试", Toast.LENGTH_SHORT).show();
                EgretManager.getInstance().callToEgret("EgretToSDK","no",null);
            }
        });
    }

    /**
     * One listener serves every reward video; it keeps no per-ad state and only forwards outcomes
     * to the game.
     */
    private MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoAdInteractionListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {

        @Override
        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
            Log.w(TAG, "onAdError: "+error.errorCode+error.errorMessage);
            EgretManager.getInstance().callToEgret("EgretToSDK","no",null);
        }

        @Override
        public void onAdShown(MMRewardVideoAd ad) {

        }

        @Override
        public void onAdClosed(MMRewardVideoAd ad) {

        }

        @Override
        public void onAdClicked(MMRewardVideoAd ad) {

        }

        @Override
        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {

        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd ad) {
           // This is the only callback that reports "ok".
           EgretManager.getInstance().callToEgret("EgretToSDK","ok",null);
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd ad) {
           EgretManager.getInstance().callToEgret("EgretToSDK","no",null);
        }
    };



    /**
     * Hides any banner first, then loads a fresh interstitial and shows it from the load callback.
     * A load failure is only logged and nothing is reported to the game.
     */
    public void showInterstitialAd(Activity activity) {
        hideBanner();
        mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(activity,Parameters.INNER);
        mmAdFullScreenInterstitial.onCreate();
        MMAdConfig mmAdConfig= new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.setInsertActivity(activity);
        mmAdFullScreenInterstitial.load(mmAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (null != ad) {
                    showInterstitialAd(activity,ad);
                    // This is stored only so that destory() can release it; the one it replaces
                    // is released here.
                    if (mMFullScreenInterstitialAd != null) {
                        mMFullScreenInterstitialAd.onDestroy();
                    }
                    mMFullScreenInterstitialAd = ad;
                    Log.w(TAG, "onFullScreenInterstitialAdLoaded: 这个玩意不为空, 插屏广告加载成功");
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.w(TAG, "onFullScreenInterstitialAdLoadError: 插屏广告加载失败"+mmAdError.errorMessage+"===="+mmAdError.errorCode);
            }
        });
    }

    /**
     * The listener is attached before showAd so it receives the shown and render-fail callbacks of
     * this showing.
     */
    private void showInterstitialAd(final Activity activity, MMFullScreenInterstitialAd ad) {
        ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                Log.w(TAG, "onAdShown: 插屏广告展示");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {
                Log.w(TAG, "onAdRenderFail: 插屏广告展示失败"+errMsg+"======="+errCode);
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

            }
        });

        ad.showAd(activity);
    }



    /**
     * Releases whatever ad objects still exist; called from MainActivity.onDestroy. Each check
     * allows for an ad type that was never loaded. The banner's state is cleared too, since this
     * instance outlives the activity and the next one must be able to show a banner again.
     */
    public void destory() {
        if (mmBannerAd != null) {
            mmBannerAd.destroy();
            mmBannerAd = null;
        }
        bannerShow = false;
        bannerRootView = null;
        if (adRewardVideo != null) {
            adRewardVideo = null;
        }
        if (mMFullScreenInterstitialAd != null) {
            mMFullScreenInterstitialAd.onDestroy();
            mMFullScreenInterstitialAd = null;
        }
    }
}
