/*
 * Common error, close, click and show callbacks that the insert, reward, splash and stream
 * listeners extend.
 */
package com.valnevo.locality.reaction.nativeview.adv.listener;

public interface AdvBaseListener {
    void onError(int code, String message, String adsource);

    void onClose();

    void onClick();

    void onShow();
}
