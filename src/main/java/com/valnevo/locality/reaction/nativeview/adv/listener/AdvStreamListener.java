/*
 * Gives two success overloads, one taking a banner view and one a native ad, so an implementer
 * handles whichever kind was loaded.
 */
package com.valnevo.locality.reaction.nativeview.adv.listener;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;

public interface AdvStreamListener extends AdvBaseListener {

    void onSuccessExpressAd(ATBannerView bannerView);

    void onSuccessExpressAd(ATNative atNative);
}
