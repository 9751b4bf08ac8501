package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.qq.e.ads.ADActivity;

/**
 * Stand-in for the ad SDK's reward video: it loads through ATSDK.load and plays in ADActivity; the
 * reward is given when the play ends.
 */
public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    /**
     * The context goes unused in this stub, unlike the SDK, which needs it to request ads.
     */
    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.load(placementId, () -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, error -> listener.onRewardedVideoAdFailed(error));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        final ATAdInfo info = new ATAdInfo();
        ADActivity.play(activity, new ADActivity.Player() {
            @Override
            public void onShow() {
                listener.onRewardedVideoAdPlayStart(info);
            }

            @Override
            public void onClick() {
                listener.onRewardedVideoAdPlayClicked(info);
            }

            @Override
            public void onPlayEnd() {
                listener.onReward(info);
            }

            @Override
            public void onClose() {
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
