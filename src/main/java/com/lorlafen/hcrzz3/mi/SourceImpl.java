package com.lorlafen.hcrzz3.mi;

import android.app.Activity;
import android.util.Log;

import org.egret.runtime.launcherInterface.INativePlayer;

/**
 * Registered with the engine under "EgretToSDK": each message of the game is the name of the
 * AdManager call it asks for.
 */
public class SourceImpl implements INativePlayer.INativeInterface {
    private static final String TAG = "SourceImpl";
    private Activity activity;

    /**
     * A class handed to EgretManager.initEgret needs exactly this public constructor taking
     * Activity, since it is looked up by reflection.
     */
    public SourceImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(final String message) {
        // The engine may call from its own thread; the ads touch views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Names must match exactly, case included. An unknown name is only logged and the
                // game gets no answer. A null message throws here, on the UI thread, not in the
                // engine's call.
                switch (message) {
                    case "showBanner":
                        AdManager.getInstance().showBanner(activity);
                        break;
                    case "hideBanner":
                        AdManager.getInstance().hideBanner();
                        break;
                    case "showRewardVideo":
                        AdManager.getInstance().showRewardVideo(activity);
                        break;
                    case "showInterstitialAd":
                        AdManager.getInstance().showInterstitialAd(activity);
                        break;
                    default:
                        Log.w(TAG, "callback: unknown message " + message);
                }
            }
        });
    }
}
