package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/** Stand-in for the ad SDK's native ad loader: it loads through ATSDK.load and hands one NativeAd. */
public class ATNative {

    private final String placementId;
    private ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    /**
     * The context goes unused here, unlike the SDK, which uses it to request ads.
     */
    public ATNative(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        ATSDK.load(placementId, () -> {
            nativeAd = new NativeAd();
            listener.onNativeAdLoaded();
        }, error -> listener.onNativeAdLoadFail(error));
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
