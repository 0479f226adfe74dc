/*
 * Shows a full-screen splash that the back key cannot close, then puts PrivateService's consent
 * dialog over it with this dialog as the listener for the answer. Agreeing dismisses the splash
 * and tells the SplashListener. Declining dismisses it and finishes the activity. setListener must
 * come first, since onAgree calls the listener without a null check.
 */
package com.lorlafen.hcrzz3.mi;

import android.app.Activity;
import android.app.Dialog;

/**
 * Full-screen splash that stays up until the user answers PrivateService's consent dialog.
 */
public class SplashDialog extends Dialog implements TermsofServiceListener {
    private Activity activity;
    private SplashListener listener;

    public SplashDialog(Activity activity) {
        super(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
        this.activity = activity;
        setContentView(R.layout.splash);
        setCancelable(false);
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    public void showSplash() {
        show();
        new PrivateService(activity, this).showPrivate();
    }

    @Override
    public void onAgree() {
        dismiss();
        listener.onSplashDismiss();
    }

    @Override
    public void onCancel() {
        // Declining closes the game.
        dismiss();
        activity.finish();
    }
}
