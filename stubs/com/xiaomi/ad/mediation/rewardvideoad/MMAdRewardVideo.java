/*
 * Stand-in for the Xiaomi ad mediation SDK (ad service, not rebuilt): called members only.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError mmAdError);
    }

    public MMAdRewardVideo(Context context, String adId) {
        super(context, adId);
    }

    /**
     * This stub answers before returning; the real SDK fetches the video from its ad service
     * first.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = takeLoadError();
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }
}
