/*
 * Stand-in for the Xiaomi game-center SDK (sign-in service, not rebuilt): called members only.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

/**
 * Answers at once: init with retcode 0, login with {@link #loginCode} and an account, the exit
 * dialog with {@link #exitCode}. A test may set either code.
 */
public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();

    public static int loginCode = 0;
    public static int exitCode = 10001;

    private MiAppInfo appInfo;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance.appInfo = appInfo;
        Log.i(TAG, "Init: " + appInfo.getAppId());
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    /** The app info that Init was given. */
    public MiAppInfo getAppInfo() {
        return appInfo;
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed: " + activity.getClass().getName());
    }

    public void requestPermission(Activity activity) {
        Log.i(TAG, "requestPermission: " + activity.getClass().getName());
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin: code " + loginCode);
        listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo() : null);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit: code " + exitCode);
        listener.onExit(exitCode);
    }
}
