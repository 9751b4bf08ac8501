/*
 * Adds success with the loaded reward video, a reward-verified signal and a show callback that
 * carries the ad source.
 */
package com.valnevo.locality.reaction.nativeview.adv.listener;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

public interface AdvRewardListener extends AdvBaseListener {

    void onSuccess(ATRewardVideoAd rewardVideoAd);

    void onRewardVerify();

    void onShow(String adSource);
}
