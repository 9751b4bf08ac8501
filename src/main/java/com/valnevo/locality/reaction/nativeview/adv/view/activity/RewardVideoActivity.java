/*
 * Hosts a reward video ad. It reads the placement and display options from the intent, asks
 * AdTopManager to load the ad and shows it once the AdvRewardListener receives a ready ad. While
 * the ad plays, app-wide lifecycle callbacks record the SDK activity that opened, so onShow can
 * attach a tip window to it or fall back to a toast. Events go to AdvPlayerManager. The success
 * and isClick flags and the ecpm collected along the way decide what finish() pushes to the
 * manager's subject before completing it. A failure keeps the activity open with a message and a
 * close button.
 */
package com.valnevo.locality.reaction.nativeview.adv.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.qq.e.ads.ADActivity;
import com.valnevo.locality.reaction.R;
import com.valnevo.locality.reaction.nativeview.adv.AdvPluginChannel;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.entity.PostStatus;
import com.valnevo.locality.reaction.nativeview.adv.entity.TipsWindow;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvRewardListener;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdTopManager;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdvPlayerManager;
import com.valnevo.locality.reaction.nativeview.adv.manager.TipsUtils;
import com.valnevo.locality.reaction.nativeview.adv.utils.Logger;
import com.valnevo.locality.reaction.nativeview.adv.view.widget.LoadingView;

public class RewardVideoActivity extends Activity implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "AdGMManager";

    public static final int WINDOW_STYLE_APP = 1;
    public static final int WINDOW_STYLE_TASK = 2;

    private LoadingView mLoadingView;
    private TextView mTvClose;
    private String mCurrentAdCode;
    private String mScene;
    private String mTips;
    /**
     * Taken from the window_scene extra and 0 when the extra is absent. Only values above 0 allow
     * the tip window.
     */
    private int mWindowScene;
    /**
     * The SDK activity captured in onActivityCreated. It is null until an ad activity of a known
     * type opens, and while it is null onShow takes the toast path.
     */
    private Activity mAdActivity;

    /**
     * Fallback ad source for the PostStatus, used when AdvPlayerManager reports none.
     */
    private String ad_source = AdConstance.AD_SOURCE_TO;
    /**
     * Set by the show, reward, click and close events. Once it is true, later onError calls are
     * ignored.
     */
    private boolean success = false;
    private boolean isClick = false;
    private boolean isError = false;
    /**
     * Holds the ecpm from onShow(String), or the ecpm from AdTopManager at reward time when onShow
     * supplied none.
     */
    private String mEcpm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        mLoadingView = findViewById(R.id.loading_view);
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setText("关闭");
        AdvPlayerManager.getInstance().setShowing(true);
        // The callbacks are registered app-wide so onActivityCreated sees the ad activity that
        // show() launches. finish() and onDestroy unregister them.
        getApplication().registerActivityLifecycleCallbacks(this);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent on a running instance reloads with the new extras. success is not reset on
        // this path, while readyPlay resets isError and isClick.
        init(intent);
    }

    private void init(Intent intent) {
        mScene = intent.getStringExtra("scene");
        mCurrentAdCode = intent.getStringExtra("id");
        mTips = intent.getStringExtra("tips");
        mWindowScene = intent.getIntExtra("window_scene",0);
        readyPlay();
    }

    private void readyPlay() {
        Logger.d(TAG, "readyPlay-->mCurrentAdCode:" + mCurrentAdCode);
        // Without an id no load is made, and the error screen is shown instead.
        if (TextUtils.isEmpty(mCurrentAdCode)) {
            error("adPost is avail " + mCurrentAdCode);
            return;
        }
        isError = false;
        isClick = false;
        playTORewardVideo(mCurrentAdCode);
    }

    private void playTORewardVideo(final String ad_code) {
        Logger.d(TAG, "playTORewardVideo-->ad_code:" + ad_code + ",mScene:" + mScene);
        loading("马上就好,请稍等...");
        // Uses the overload that takes a scene. mScene is null when the "scene" extra is absent.
        AdTopManager.getInstance().loadAdvRewardVideo(ad_code, mScene,onRewardVideoListener);
    }

    private AdvRewardListener onRewardVideoListener = new AdvRewardListener() {

        @Override
        public void onSuccess(ATRewardVideoAd atRewardVideoAd) {
            // An ad that is null or not ready, or one that arrives while the activity is
            // finishing, is treated as an error. The error screen then leaves the close button for
            // the user.
            if (isFinishing() || atRewardVideoAd == null || !atRewardVideoAd.isAdReady()) {
                error("activity finish");
                return;
            }
            atRewardVideoAd.show(RewardVideoActivity.this);
            AdvPlayerManager.getInstance().onSuccess();
        }

        @Override
        public void onError(int code, String message,String adInfo) {
            Logger.d(TAG, "onError-->code:" + code + ",message:" + message + ",adInfo:" + adInfo + ",success:" + success);
            // Errors that arrive after the ad showed or was clicked are only logged, so a late
            // failure does not replace the played ad with the error screen.
            if (success) return;
            isError = true;
            error("code:" + code + ",message:" + message + ",adInfo:" + adInfo);
        }

        @Override
        public void onShow() {
            // The variant without an ecpm reuses the same path with a null ecpm, which
            // onRewardVerify can fill in later.
            onShow(null);
        }

        @Override
        public void onShow(String ecpm) {
            Logger.d(TAG, "onShow-->ecpm:" + ecpm);
            mEcpm = ecpm;
            success = true;
            // Shows the window tip when isShowWindow holds. Otherwise it shows the "tips" text
            // from the intent, or a toast chosen by scene when no text was given.
            if (isShowWindow()){
                Logger.d(TAG, "onShow-->window");
                TipsUtils.getInstance().showWindowToast(mAdActivity,mWindowScene);
            } else {
                Logger.d(TAG, "onShow-->toast");
                if (!TextUtils.isEmpty(mTips)) {
                    TipsUtils.getInstance().showTips(mTips);
                } else {
                    TipsUtils.getInstance().showToast(mScene);
                }
            }
            AdvPlayerManager.getInstance().onShow(mScene);
        }

        @Override
        public void onRewardVerify() {
            success = true;
            // A non-empty ecpm from onShow is kept. After onShow(null), the ecpm is taken from
            // AdTopManager here.
            if (TextUtils.isEmpty(mEcpm)) {
                mEcpm = AdTopManager.getInstance().getEcpm();
            }
            Logger.d(TAG, "onRewardVerify-->ecpm:" + mEcpm);
            AdvPlayerManager.getInstance().onRewardVerify();
        }

        @Override
        public void onClose() {
            Logger.d(TAG, "onClose-->:");
            success = true;
            // Both kinds of tip are removed before finishing so that neither outlives the ad.
            TipsUtils.getInstance().hideToast();
            TipsUtils.getInstance().removeWindowToast(mAdActivity);
            AdvPlayerManager.getInstance().onClose(mScene);
            finish();
        }

        @Override
        public void onClick() {
            Logger.d(TAG, "onClick-->:");
            isClick = true;
            success = true;
            AdvPlayerManager.getInstance().onClick();
        }
    };

    private boolean isShowWindow(){
        TipsWindow adPopup = AdvPluginChannel.getInstance().getTips();
        Logger.d(TAG, "adPopup:" + (adPopup != null ? adPopup.toString() : ""));
        // All conditions must hold. For example, window_scene 2 with a live captured ad activity
        // and offon_window "1" shows the window, while window_scene 0 takes the toast path.
        return mWindowScene > 0 && mAdActivity != null && !mAdActivity.isFinishing() && adPopup != null && "1".equals(adPopup.getOffon_window());
    }

    /**
     * Shows the waiting text and hides the close button, so the user cannot leave through it while
     * the load runs.
     */
    public void loading(String msg) {
        if (mLoadingView != null) {
            mLoadingView.showRequest(msg);
        }
        if (mTvClose != null) {
            mTvClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports the failure, clears any tips, shows the message and reveals the close button, whose
     * click finishes the activity. The activity stays open until that click or a back press.
     */
    public void error(String msg) {
        AdvPlayerManager.getInstance().onError(0,msg,mCurrentAdCode);
        TipsUtils.getInstance().hideToast();
        TipsUtils.getInstance().removeWindowToast(mAdActivity);
        if (mLoadingView != null) {
            mLoadingView.showResult(msg);
        }
        if (mTvClose != null) {
            mTvClose.setVisibility(View.VISIBLE);
            mTvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press goes to onBackPressed, which finishes the activity through the
        // superclass, so finish() still emits a result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        Logger.d(TAG, "finish-->");
        super.finish();
        // The callbacks are unregistered here and again in onDestroy, so they stop even when the
        // activity is destroyed without finish().
        getApplication().unregisterActivityLifecycleCallbacks(this);
        AdvPlayerManager.getInstance().setShowing(false);
        // The reward state in AdTopManager is reset on every finish, whether or not the ad
        // succeeded.
        AdTopManager.getInstance().onResetReward();
        if (success) {
            PostStatus postStatus = new PostStatus();
            String adSource = AdvPlayerManager.getInstance().getAdSource();
            postStatus.setPostid(mCurrentAdCode);
            // The manager's ad source takes priority, and an empty one falls back to the ad_source
            // field.
            postStatus.setAd_source(TextUtils.isEmpty(adSource) ? ad_source : adSource);
            postStatus.setIs_click(isClick ? "1" : "0");
            postStatus.setEcpm(mEcpm);
            AdvPlayerManager.getInstance().getSubject().onNext(postStatus);
        } else {
            AdvPlayerManager.getInstance().getSubject().onNext(null);
        }
        AdvPlayerManager.getInstance().getSubject().onCompleted();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getApplication().unregisterActivityLifecycleCallbacks(this);
        Logger.d(TAG, "onDestroy-->");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only activities of these three SDK types are kept, and others, including this activity,
        // leave mAdActivity unchanged. If several matching activities open, the last one wins.
        if (activity instanceof BaseProxyActivity) {
            mAdActivity = activity;
        }else if (activity instanceof ADActivity){
            mAdActivity = activity;
        }else if (activity instanceof GenerateProxyActivity) {
            mAdActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
