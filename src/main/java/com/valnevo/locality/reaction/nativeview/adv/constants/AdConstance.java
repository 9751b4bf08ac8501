/*
 * Shared ad constants: placement identifiers per ad format, a channel tag, string codes for ad
 * source, ad type and play scene, and numeric error codes. Scene codes travel as extras through
 * AdvPlayerManager and are checked by TipsUtils.
 */
package com.valnevo.locality.reaction.nativeview.adv.constants;

public interface AdConstance {

    String AD_BANNER = "";

    String AD_SPLASH = "b62fa0c0c53ecf";
    String AD_INSERT = "b62fa0c0c40144";
    String AD_REWARD = "b62fa0c0b3b0b7";
    String AD_STREAM = "b62fa0c0ad35d3";

    String CHANNEL = "test";//渠道

    String TO_APP_ID = "YOUR_APP_ID";
    String TO_APP_KAY = "YOUR_APP_KEY";

    /**
     * Source, type and scene codes are strings, so callers must compare them with equals rather
     * than as numbers.
     */
    String AD_SOURCE_TT = "1";
    String AD_SOURCE_TX = "3";
    String AD_SOURCE_KS = "5";
    String AD_SOURCE_TO = "8";

    String AD_TYPE_STREAM = "1";
    String AD_TYPE_INSERT = "2";
    String AD_TYPE_BANNER = "3";
    String AD_TYPE_FULL_VIDEO = "5";
    String AD_TYPE_REWARD_VIDEO = "4";
    String AD_TYPE_DRAW_VIDEO = "7";
    String AD_TYPE_NATIVE_STREAM = "8";
    String AD_TYPE_SPLASH = "6";

    int AD_ERROR = 40001;
    int LOAD_ERROR = 40000;
    int VIDEO_ERROR = 40002;
    int RENDER_FAIL = 40003;

    String VIDEO_CONFIG = ".json";
    String VIDEO_APPID = "";

    /**
     * TipsUtils.showToast picks a tip text only for the VIP, ASSIST and SKIN scenes; every other
     * scene shows nothing there.
     */
    String VIDEO_SCENE_VIP = "1";
    String VIDEO_SCENE_ASSIST = "2";
    String VIDEO_SCENE_SKIN = "3";
    String VIDEO_SCENE_CACHE = "9";
    String VIDEO_SCENE_REWARD = "10";
    String VIDEO_SCENE_REDBAG = "20";
}
