/*
 * Adds a success callback that hands over the loaded interstitial.
 */
package com.valnevo.locality.reaction.nativeview.adv.listener;

import com.anythink.interstitial.api.ATInterstitial;

public interface AdvInsertListener extends AdvBaseListener {

    void onSuccess(ATInterstitial interstitial);
}
