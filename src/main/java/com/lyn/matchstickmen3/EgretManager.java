package com.lyn.matchstickmen3;

import android.app.Activity;
import android.widget.FrameLayout;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

/**
 * Single shared holder of the engine: the game calls native through the interface registered
 * under "EgretToSDK" and hears the answers through callToEgret.
 */
public class EgretManager {
    private static final String GAME_URL = "http://game.com/game/index.html";
    private static final String SDK_INTERFACE = "EgretToSDK";
    /**
     * Eager singleton, made when the class loads. Its engine stays null until initEgret runs.
     */
    private static EgretManager egretManager = new EgretManager();

    private EgretNativeAndroid nativeAndroid;

    private EgretManager() {
    }

    public static EgretManager getInstance() {
        return egretManager;
    }

    /**
     * Starts the engine for the activity with the builder's settings, registers an instance of
     * source (made with the activity) under "EgretToSDK" and shows the game view.
     */
    public void initEgret(Activity activity, Class<? extends INativePlayer.INativeInterface> source,
                          EgretBuilder builder) {
        // Each call replaces the engine that getGameView, callToEgret and onDestroy act on.
        nativeAndroid = new EgretNativeAndroid(activity);
        nativeAndroid.config.showFPS = builder.showFPS;
        nativeAndroid.config.clearCache = builder.clearCache;
        nativeAndroid.config.useCutout = builder.useCutout;
        nativeAndroid.config.immersiveMode = builder.immersiveMode;
        nativeAndroid.config.disableNativeRender = builder.disableNativeRender;
        nativeAndroid.config.fpsLogTime = builder.fpsLogTime;
        nativeAndroid.config.loadingTimeout = builder.loadingTimeout;
        nativeAndroid.initialize(GAME_URL);
        try {
            // Registered after initialize. source must be public and must declare a public
            // constructor taking exactly Activity; one taking a subclass does not match. On
            // failure the engine is already initialized but the view is not yet set.
            nativeAndroid.setExternalInterface(SDK_INTERFACE,
                    source.getConstructor(Activity.class).newInstance(activity));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(source + " needs a public constructor taking the activity", e);
        }
        // This replaces the activity's whole content. AppTest expects the root layout as the first
        // child of android.R.id.content.
        activity.setContentView(nativeAndroid.getRootFrameLayout());
    }

    /**
     * Throws before initEgret has run, because the engine is still null.
     */
    public FrameLayout getGameView() {
        return nativeAndroid.getRootFrameLayout();
    }

    /**
     * The third argument is ignored. message goes to the game's function registered under name.
     */
    public void callToEgret(String name, String message, Object unused) {
        nativeAndroid.callExternalInterface(name, message);
    }

    /**
     * Throws if initEgret never ran.
     */
    public void onDestroy() {
        nativeAndroid.exitGame();
    }
}
