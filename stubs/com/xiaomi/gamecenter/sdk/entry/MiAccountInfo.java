/*
 * Stand-in for the Xiaomi game-center SDK (sign-in service, not rebuilt): called members only.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
