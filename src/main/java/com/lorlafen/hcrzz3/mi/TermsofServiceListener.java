package com.lorlafen.hcrzz3.mi;

/**
 * The answer to PrivateService's consent dialog.
 */
public interface TermsofServiceListener {
    /**
     * SplashDialog dismisses itself on either answer; onCancel also finishes the activity.
     */
    void onAgree();

    void onCancel();
}
