/*
 * Called by SplashDialog once consent is given and the splash is dismissed.
 */
package com.lorlafen.hcrzz3.mi;

public interface SplashListener {
    void onSplashDismiss();
}
