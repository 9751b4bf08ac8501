package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

/** Stand-in for the ad SDK's banner view: once loaded through ATSDK.load it holds a placeholder. */
public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.load(placementId, () -> {
            removeAllViews();
            addView(ATSDK.placeholder(getContext(), "AD", Color.rgb(0x2E, 0x6B, 0x30), v -> listener.onBannerClicked(new ATAdInfo())));
            listener.onBannerLoaded();
        }, error -> listener.onBannerFailed(error));
    }
}
