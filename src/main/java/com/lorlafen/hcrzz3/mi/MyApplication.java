/*
 * Initialises the game-center SDK in Application.onCreate, which runs before any activity, passing
 * the app id and key in a MiAppInfo. The init callback only logs, and the splash-end callback does
 * nothing.
 */
package com.lorlafen.hcrzz3.mi;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        MiAppInfo info = new MiAppInfo();
        info.setAppId("MI_APP_ID_PLACEHOLDER");
        info.setAppKey("MI_APP_KEY_PLACEHOLDER");
        // The application context ties the SDK to the process rather than to one activity.
        MiCommplatform.Init(getApplicationContext(), info, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> permissions, int retcode) {
                Log.w(TAG, "finishInitProcess: ============");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });
    }
}
