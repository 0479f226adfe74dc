/*
 * Stand-in for the Egret Native engine (a renderer, not rebuilt): called members only, plus the
 * game's side of the external interfaces.
 */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
