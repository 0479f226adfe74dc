/*
 * Stand-in for the Egret Native engine (a renderer, not rebuilt): called members only, plus the
 * game's side of the external interfaces.
 */
package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders nothing: it keeps what it was asked for, and lets a test speak for the game's script.
 */
public class EgretNativeAndroid {
    private static final String TAG = "EgretNative";

    public static class Config {
        public boolean showFPS;
        public boolean clearCache;
        public boolean useCutout;
        public boolean immersiveMode;
        public boolean disableNativeRender;
        public int fpsLogTime;
        public long loadingTimeout;
    }

    /** The engine made last. */
    public static EgretNativeAndroid last;

    public final Config config = new Config();
    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final Map<String, String> lastMessages = new HashMap<>();
    public String url;
    public boolean ended;

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
        last = this;
    }

    public boolean initialize(String url) {
        this.url = url;
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        Log.i(TAG, "callExternalInterface: " + name + " " + message);
        lastMessages.put(name, message);
    }

    public void exitGame() {
        ended = true;
    }

    /** The game's script calls the native interface registered under name. */
    public void callFromGame(String name, String message) {
        interfaces.get(name).callback(message);
    }

    /** The last message handed to the game's function of that name, which is then forgotten. */
    public String takeMessage(String name) {
        return lastMessages.remove(name);
    }
}
