/*
 * Adds success with the loaded splash ad and a timeout callback.
 */
package com.valnevo.locality.reaction.nativeview.adv.listener;

import com.anythink.splashad.api.ATSplashAd;

public interface AdvSplashListener extends AdvBaseListener {

    void onSuccess(ATSplashAd splashAd);

    void onTimeOut();
}
