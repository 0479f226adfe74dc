/*
 * Stand-in for the Xiaomi ad mediation SDK (ad service, not rebuilt): called members only.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {
    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError mmAdError);
    }

    public MMAdBanner(Context context, String adId) {
        super(context, adId);
    }

    /**
     * This stub answers before returning; the real SDK fetches the ad from its ad service before
     * calling back.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = takeLoadError();
        if (error != null) {
            listener.onBannerAdLoadError(error);
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        }
    }
}
