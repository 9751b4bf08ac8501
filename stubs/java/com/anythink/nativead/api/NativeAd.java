package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;

/** Stand-in for a loaded native ad: it renders as a placeholder in the given container. */
public class NativeAd {

    public void renderAdContainer(ViewGroup container) {
        container.addView(ATSDK.placeholder(container.getContext(), "AD", Color.rgb(0x5B, 0x2E, 0x8C), null));
    }
}
