/*
 * Stand-in for the Xiaomi game-center SDK (sign-in service, not rebuilt): called members only.
 */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> permissions, int retcode);

    void onMiSplashEnd();
}
