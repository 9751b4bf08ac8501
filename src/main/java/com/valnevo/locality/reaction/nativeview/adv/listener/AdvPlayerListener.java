/*
 * Standalone callback set for a played ad, not built on AdvBaseListener; AdvPlayerManager
 * implements it and relays calls to a stored listener.
 */
package com.valnevo.locality.reaction.nativeview.adv.listener;

public interface AdvPlayerListener {
    void onSuccess();

    void onRewardVerify();

    void onError(int code,String message,String source);

    void onShow(String adsource);

    void onClick();

    void onClose(String source);

    void onViewHeight(int height);
}
