/*
 * Stand-in for the Xiaomi ad mediation SDK (ad service, not rebuilt): called members only.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * show() puts a plain placeholder into the config's banner container; tapping it dismisses the
 * banner, as the real ad's close mark does.
 */
public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errCode, String errMsg);
    }

    /** The banner ad loaded last. */
    public static MMBannerAd last;

    private final MMAdConfig config;
    public boolean released;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
        last = this;
    }

    public void show(final AdBannerActionListener listener) {
        ViewGroup container = config.getBannerContainer();
        TextView adView = new TextView(container.getContext());
        adView.setText("AD  ✕");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0xE0, 0x6C, 0x1F));
        adView.setMinimumHeight(120);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdDismissed();
            }
        });
        container.addView(adView);
        listener.onAdShow();
    }

    public void destroy() {
        released = true;
    }
}
