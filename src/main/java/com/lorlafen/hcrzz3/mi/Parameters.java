/*
 * String constants for the SDK app ids and keys and the ad slot ids. AdManager passes BANNER,
 * VIDEO and INNER to its banner, reward-video and interstitial loaders.
 */
package com.lorlafen.hcrzz3.mi;

public class Parameters {
    //小米分配给游戏的id，key
    public static final String XMID = "MI_GAME_APP_ID_PLACEHOLDER";
    public static final String XMADID = "MI_GAME_APP_ID_PLACEHOLDER";
    public static final String XMKEY = "MI_GAME_APP_KEY_PLACEHOLDER";
    public static final String YMKEY  = "UMENG_APP_KEY_PLACEHOLDER";

    public final static String BANNER = "MI_BANNER_AD_ID_PLACEHOLDER";                                         //Banner广告id
    public final static String VIDEO = "MI_VIDEO_AD_ID_PLACEHOLDER";                                         //视频广告id
     public final static String INNER = "MI_INNER_AD_ID_PLACEHOLDER";                                         //插屏id (通用)
    public final static String INTER = "MI_INTER_AD_ID_PLACEHOLDER";
}
