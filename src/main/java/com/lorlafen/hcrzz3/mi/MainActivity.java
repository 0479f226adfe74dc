/*
 * Main game activity. On create it tells the game-center SDK the user agreed, asks for
 * permissions, shows a splash dialog and starts the engine with SourceImpl. Dismissing the splash
 * starts account login. The back key goes through the SDK exit flow, and onDestroy releases the
 * engine and the ads.
 */
package com.lorlafen.hcrzz3.mi;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.lyn.matchstickmen3.BaseActivity;
import com.lyn.matchstickmen3.EgretBuilder;
import com.lyn.matchstickmen3.EgretManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MainActivity extends BaseActivity implements SplashListener {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiCommplatform.getInstance().onUserAgreed(this);
        MiCommplatform.getInstance().requestPermission(this);
        startGame();
    }

    private void startGame() {
        SplashDialog splashDialog = new SplashDialog(this);
        // The activity is the splash listener, so login starts from onSplashDismiss only after the
        // splash is gone.
        splashDialog.setListener(this);
        splashDialog.showSplash();
        EgretBuilder egretBuilder = new EgretBuilder.Builder()
                .showFPS(false)
                .clearCache(false)
                .useCutout(true)
                .immersiveMode(true)
                .disableNativeRender(false)
                .fpsLogTime(0)
                .loadingTimeout(0L)
                .builder();
        EgretManager.getInstance().initEgret(this, SourceImpl.class, egretBuilder);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    // Only exit code 10001 finishes the activity; any other code leaves the game
                    // running.
                    if (code == 10001) {
                        finish();
                    }
                }
            });
            // Returning true consumes the back press, so the default handling does not finish the
            // activity before the SDK answers.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSplashDismiss() {
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Code 0 only logs. Code -102 ends the whole process through System.exit. Other
                // codes match no case and do nothing.
                switch (code) {
                    case 0:
                        Log.w(TAG, "finishLoginProcess: 小米账号登陆成功了 ");
                        break;
                    case -102:
                        System.exit(0);
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EgretManager.getInstance().onDestroy();
        // Also resets the shared AdManager's banner state, so a later activity can show a banner
        // again.
        AdManager.getInstance().destory();
    }
}
