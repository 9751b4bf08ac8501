/*
 * Acts as its own AdvStreamListener: loadAd passes this view to AdTopManager, the success
 * callbacks put the resulting view inside it, and error and close empty it. The setters must run
 * before loadAd, which reads the type and post. The width is read only when an ad arrives.
 */
package com.valnevo.locality.reaction.nativeview.adv.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNative;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvStreamListener;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdTopManager;
import com.valnevo.locality.reaction.nativeview.adv.utils.Logger;

/**
 * Loads a stream (native) or banner ad of the given width in dp and shows it inside itself. A
 * failed load leaves it empty.
 */
public class ExpressAdvView extends FrameLayout implements AdvStreamListener {

    private static final String TAG = "ExpressAdvView";

    /**
     * In dp. It is 0 when never set, which makes the ad zero pixels wide.
     */
    private int mAdWidth;
    private String mAdType;
    /**
     * Only logged; loading always goes through AdTopManager, whatever source is set.
     */
    private String mAdSource;
    private String mAdPost;

    public ExpressAdvView(Context context) {
        super(context);
    }

    public ExpressAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdWidth(int adWidth) {
        mAdWidth = adWidth;
    }

    public void setAdType(String adType) {
        mAdType = adType;
    }

    public void setAdSource(String adSource) {
        mAdSource = adSource;
    }

    public void setAdPost(String adPost) {
        mAdPost = adPost;
    }

    public void loadAd() {
        Logger.d(TAG, "loadAd-->type:" + mAdType + ",source:" + mAdSource + ",post:" + mAdPost);
        // Any type other than the stream and banner constants, including null, loads nothing and
        // leaves the view empty.
        if (AdConstance.AD_TYPE_STREAM.equals(mAdType)) {
            AdTopManager.getInstance().loadAdvStream(getContext(), mAdPost, this);
        } else if (AdConstance.AD_TYPE_BANNER.equals(mAdType)) {
            AdTopManager.getInstance().loadAdvBanner(getContext(), mAdPost, this);
        }
    }

    @Override
    public void onSuccessExpressAd(ATBannerView bannerView) {
        showAd(bannerView);
    }

    @Override
    public void onSuccessExpressAd(ATNative atNative) {
        FrameLayout adView = new FrameLayout(getContext());
        // Renders the native ad into a fresh container, so showAd sizes it the same way it sizes a
        // banner.
        atNative.getNativeAd().renderAdContainer(adView);
        showAd(adView);
    }

    private void showAd(View adView) {
        // Clears any earlier ad so a second load replaces it instead of stacking beside it.
        removeAllViews();
        // Converts dp to pixels with rounding: width 300 at density 2.0 gives 600 px. The height
        // follows the ad's content.
        int width = Math.round(mAdWidth * getResources().getDisplayMetrics().density);
        addView(adView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onError(int code, String message, String adsource) {
        Logger.d(TAG, "onError-->code:" + code + ",message:" + message + ",adsource:" + adsource);
        removeAllViews();
    }

    @Override
    public void onClose() {
        // Close is handled like failure: the view is left with no child.
        removeAllViews();
    }

    @Override
    public void onClick() {
        Logger.d(TAG, "onClick-->");
    }

    @Override
    public void onShow() {
        Logger.d(TAG, "onShow-->");
    }
}
