package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.qq.e.ads.ADActivity;

/** Stand-in for the ad SDK's interstitial: it loads through ATSDK.load and plays in ADActivity. */
public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    /**
     * The context goes unused in this stub, unlike the SDK, which needs it to request ads.
     */
    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.load(placementId, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, error -> listener.onInterstitialAdLoadFail(error));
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
                listener.onInterstitialAdShow(info);
            }

            @Override
            public void onClick() {
                listener.onInterstitialAdClicked(info);
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void onClose() {
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
