/*
 * Wraps each ad format of the SDK in a load call. Each call builds the ad object, attaches an SDK
 * listener that translates callbacks into the app's listener interfaces, and starts the load.
 * State lives in the singleton: the eCPM of the reward video that last started playing, the latest
 * interstitial for showInsertAd, and, for splashes, a current screen listener plus a splash that
 * loaded while no listener was attached. Splash callbacks read mScreenListener when they fire, so
 * whoever set it last receives them, and the terminal events clear it.
 */
package com.valnevo.locality.reaction.nativeview.adv.manager;

import android.app.Activity;
import android.content.Context;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.valnevo.locality.reaction.App;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvInsertListener;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvRewardListener;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvSplashListener;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvStreamListener;
import com.valnevo.locality.reaction.nativeview.adv.utils.Logger;

/**
 * Loads TopOn ads and hands them to the app's listeners. Load failures carry AdConstance.LOAD_ERROR.
 */
public final class AdTopManager {

    public static final String TAG = "AdTopManager";
    /**
     * Handed to every ATSplashAd constructor; one value serves all splash placements.
     */
    public static final int SPLASH_TIMEOUT = 5000;

    private static volatile AdTopManager mInstance;
    /**
     * Null while no reward video has started playing since the last load or onResetReward;
     * otherwise holds the eCPM text of the latest one.
     */
    private String mEcpm;
    /**
     * Holds only the most recent interstitial; a newer loadAdvInsert replaces it even before the
     * older load finishes.
     */
    private ATInterstitial mInterstitial;
    // A splash that loaded after its screen had gone, kept for the next screen.
    private ATSplashAd mSplashAd;
    /**
     * Receives splash callbacks. Null means no screen is waiting, which is what makes onAdLoaded
     * keep the ad in mSplashAd.
     */
    private AdvSplashListener mScreenListener;

    public static AdTopManager getInstance() {
        if (mInstance == null) {
            synchronized (AdTopManager.class) {
                if (mInstance == null) {
                    mInstance = new AdTopManager();
                }
            }
        }
        return mInstance;
    }

    private Context getContext() {
        return App.getInstance().getContext();
    }

    /**
     * Same as the three-argument form with a null scene; the scene is used only in the log line.
     */
    public void loadAdvRewardVideo(String postId, AdvRewardListener listener) {
        loadAdvRewardVideo(postId, null, listener);
    }

    public void loadAdvRewardVideo(String postId, String scene, final AdvRewardListener listener) {
        Logger.d(TAG, "loadAdvRewardVideo-->postId:" + postId + ",scene:" + scene);
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getContext(), postId);
        // Cleared at load start so getEcpm cannot report the previous video's value while this one
        // loads.
        mEcpm = null;
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                listener.onSuccess(rewardVideoAd);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // The SDK's own error code is dropped; only its full error text reaches the
                // listener. The other loaders do the same.
                listener.onError(AdConstance.LOAD_ERROR, error.getFullErrorInfo(), AdConstance.AD_SOURCE_TO);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                // Stored before the listener runs, so a listener that reads getEcpm inside onShow
                // already sees this value.
                mEcpm = String.valueOf(info.getEcpm());
                listener.onShow(mEcpm);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                listener.onClick();
            }

            @Override
            public void onReward(ATAdInfo info) {
                // The reward is reported from its own SDK callback, separately from onClose.
                listener.onRewardVerify();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                listener.onClose();
            }
        });
        rewardVideoAd.load();
    }

    public String getEcpm() {
        return mEcpm;
    }

    /**
     * After this, getEcpm reads null until another reward video starts playing.
     */
    public void onResetReward() {
        mEcpm = null;
    }

    public void loadAdvInsert(String postId, final AdvInsertListener listener) {
        Logger.d(TAG, "loadAdvInsert-->postId:" + postId);
        final ATInterstitial interstitial = new ATInterstitial(getContext(), postId);
        // Stored before loading so showInsertAd can reach it; the listener still receives this
        // exact instance.
        mInterstitial = interstitial;
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                listener.onSuccess(interstitial);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                listener.onError(AdConstance.LOAD_ERROR, error.getFullErrorInfo(), AdConstance.AD_SOURCE_TO);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo info) {
                listener.onShow();
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo info) {
                listener.onClick();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo info) {
                listener.onClose();
            }
        });
        interstitial.load();
    }

    /**
     * Does nothing when no interstitial has been loaded or the latest one is not ready yet, for
     * example when called before its load finishes.
     */
    public void showInsertAd(Activity activity) {
        if (mInterstitial != null && mInterstitial.isAdReady()) {
            mInterstitial.show(activity);
        }
    }

    public void loadAdvOpenScreen(String postId, String scene, AdvSplashListener listener) {
        Logger.d(TAG, "loadAdvOpenScreen-->postId:" + postId + ",scene:" + scene);
        // Set before loading so this splash's callbacks reach the listener. A splash started
        // earlier and still pending will also report here, because every splash callback reads
        // this field.
        mScreenListener = listener;
        final ATSplashAd splashAd = new ATSplashAd(getContext(), postId, SPLASH_TIMEOUT);
        splashAd.setAdListener(new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // With no screen listener, the loaded splash is kept for getSplash instead of
                // dropped. Only one is kept, and a later one replaces it.
                if (mScreenListener == null) {
                    mSplashAd = splashAd;
                } else {
                    mScreenListener.onSuccess(splashAd);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // Copied and cleared before the call. A listener that starts a new splash inside
                // onTimeOut can then install its own listener without having it cleared
                // afterwards.
                AdvSplashListener screen = mScreenListener;
                mScreenListener = null;
                if (screen != null) screen.onTimeOut();
            }

            @Override
            public void onNoAdError(AdError error) {
                AdvSplashListener screen = mScreenListener;
                mScreenListener = null;
                if (screen != null)
                    screen.onError(AdConstance.LOAD_ERROR, error.getFullErrorInfo(), AdConstance.AD_SOURCE_TO);
            }

            @Override
            public void onAdShow(ATAdInfo info) {
                // Show and click leave the listener in place; only timeout, no-ad and dismiss end
                // a screen's turn.
                if (mScreenListener != null) mScreenListener.onShow();
            }

            @Override
            public void onAdClick(ATAdInfo info) {
                if (mScreenListener != null) mScreenListener.onClick();
            }

            @Override
            public void onAdDismiss(ATAdInfo info) {
                AdvSplashListener screen = mScreenListener;
                mScreenListener = null;
                if (screen != null) screen.onClose();
            }
        });
        splashAd.loadAd();
    }

    /**
     * Hands the kept splash once, if it is still ready.
     */
    public ATSplashAd getSplash() {
        // Read and clear: a second call returns null. A kept splash that is no longer ready is
        // dropped rather than kept for later.
        ATSplashAd splashAd = mSplashAd;
        mSplashAd = null;
        return splashAd != null && splashAd.isAdReady() ? splashAd : null;
    }

    /**
     * Lets a screen take the callbacks of a splash it got from getSplash. Passing null detaches
     * it, so later loads keep their splash instead.
     */
    public void setScreenAdvListener(AdvSplashListener listener) {
        mScreenListener = listener;
    }

    /**
     * Uses the caller's context, unlike the reward, interstitial and splash loaders. The listener
     * receives the ATNative and fetches the ad from it.
     */
    public void loadAdvStream(Context context, String postId, final AdvStreamListener listener) {
        Logger.d(TAG, "loadAdvStream-->postId:" + postId);
        final ATNative atNative = new ATNative(context, postId);
        atNative.setAdListener(new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                listener.onSuccessExpressAd(atNative);
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                listener.onError(AdConstance.LOAD_ERROR, error.getFullErrorInfo(), AdConstance.AD_SOURCE_TO);
            }
        });
        atNative.makeAdRequest();
    }

    /**
     * Reports load, failure and click only; the banner view itself is the result the listener
     * places.
     */
    public void loadAdvBanner(Context context, String postId, final AdvStreamListener listener) {
        Logger.d(TAG, "loadAdvBanner-->postId:" + postId);
        final ATBannerView bannerView = new ATBannerView(context);
        bannerView.setPlacementId(postId);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                listener.onSuccessExpressAd(bannerView);
            }

            @Override
            public void onBannerFailed(AdError error) {
                listener.onError(AdConstance.LOAD_ERROR, error.getFullErrorInfo(), AdConstance.AD_SOURCE_TO);
            }

            @Override
            public void onBannerClicked(ATAdInfo info) {
                listener.onClick();
            }
        });
        bannerView.loadAd();
    }
}
