/*
 * Stand-in for the Xiaomi ad mediation SDK (ad service, not rebuilt): called members only.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;

/**
 * What the stand-in's loaders share: a load answers with one ad, or with {@link #loadError}
 * once a test has set it (for that one load).
 */
public abstract class MMAdLoader {
    public static MMAdError loadError;

    public MMAdLoader(Context context, String adId) {
    }

    public void onCreate() {
    }

    protected static MMAdError takeLoadError() {
        MMAdError error = loadError;
        loadError = null;
        return error;
    }
}
