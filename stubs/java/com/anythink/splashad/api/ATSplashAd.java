package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/**
 * Stand-in for the ad SDK's splash: it loads through ATSDK.load, reports a time-out when the load
 * outlasts fetchAdTimeout, and shows a placeholder with a skip button that dismisses it.
 */
public class ATSplashAd {

    private final String placementId;
    private final int fetchAdTimeout;
    private ATSplashAdListener listener;
    private boolean ready;
    private boolean timedOut;

    public ATSplashAd(Context context, String placementId, int fetchAdTimeout) {
        this.placementId = placementId;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final Runnable timeout = () -> {
            timedOut = true;
            listener.onAdLoadTimeout();
        };
        ATSDK.HANDLER.postDelayed(timeout, fetchAdTimeout);
        ATSDK.load(placementId, () -> {
            ATSDK.HANDLER.removeCallbacks(timeout);
            ready = true;
            listener.onAdLoaded(timedOut);
        }, error -> {
            ATSDK.HANDLER.removeCallbacks(timeout);
            listener.onNoAdError(error);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        final ATAdInfo info = new ATAdInfo();
        container.addView(ATSDK.placeholder(activity, "AD", Color.rgb(0x8C, 0x2F, 0x1E), v -> listener.onAdClick(info)),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only a tap on Skip dismisses this stub's splash, unlike the SDK's splash, which also
        // dismisses itself when its countdown ends.
        container.addView(ATSDK.placeholder(activity, "Skip", Color.DKGRAY, v -> listener.onAdDismiss(info)),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdShow(info);
    }
}
