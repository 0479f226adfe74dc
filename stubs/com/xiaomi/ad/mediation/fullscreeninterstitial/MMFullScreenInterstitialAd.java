/*
 * Stand-in for the Xiaomi ad mediation SDK (ad service, not rebuilt): called members only.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    /** The interstitial loaded last. */
    public static MMFullScreenInterstitialAd last;

    private FullScreenInterstitialAdInteractionListener listener;
    public boolean shown;
    public boolean released;

    MMFullScreenInterstitialAd() {
        last = this;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only sets shown and reports onAdShown; the real ad opens a full-screen view, and
     * its later events come from the SDK.
     */
    public void showAd(Activity activity) {
        shown = true;
        listener.onAdShown(this);
    }

    public void onDestroy() {
        released = true;
    }
}
