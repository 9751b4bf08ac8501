/*
 * Shows a full-screen splash ad and reports how it ended. onCreate either shows the ad that
 * AdTopManager.getSplash() returns or asks AdTopManager to load one, with this activity as the
 * AdvSplashListener, and both paths end in onSuccess, which puts the ad into the container.
 * Listener callbacks forward events to AdvPlayerManager, and onTimeOut, onError and onClose all
 * call finish(). finish() clears the showing flag, pushes one result or null to the manager's
 * subject and then completes that subject.
 */
package com.valnevo.locality.reaction.nativeview.adv.view.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.splashad.api.ATSplashAd;
import com.valnevo.locality.reaction.R;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.entity.PostStatus;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvSplashListener;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdTopManager;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdvPlayerManager;
import com.valnevo.locality.reaction.nativeview.adv.utils.Logger;

public class AdvSplashActivity extends AppCompatActivity implements AdvSplashListener {

    private static final String TAG = "AdvSplashActivity";

    private FrameLayout mAdContainer;
    /**
     * Placement id from the "id" extra. It is set only on the load path, so when an ad returned by
     * getSplash() is shown it stays null and finish() posts a null post id.
     */
    private String mCurrentAdCode;
    /**
     * Set only once an ad is actually handed to show(). finish() uses it to decide whether it
     * emits a PostStatus or null.
     */
    private boolean success = false;
    /**
     * Set by onClick and reported as "1" or "0" in the PostStatus.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(true);//设置透明状态栏
        }
        // On API 21+ the translucent flag that was just set is cleared again in favour of a
        // transparent status bar color. The layout flags keep the content drawn behind the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The activity is marked as showing before any load starts, and finish() clears the flag.
        AdvPlayerManager.getInstance().setShowing(true);
        mAdContainer = findViewById(R.id.ad_container);
        ATSplashAd atSplashAd = AdTopManager.getInstance().getSplash();
        if (atSplashAd != null) {
            Logger.d(TAG, "onCreate-topon不为空");
            // Only this branch calls setScreenAdvListener. The load branch passes the listener to
            // loadAdvOpenScreen instead.
            AdTopManager.getInstance().setScreenAdvListener(this);
            onSuccess(atSplashAd);
        }else {
            Logger.d(TAG, "onCreate-拉取新广告");
            mCurrentAdCode = getIntent().getStringExtra("id");
            String scene = getIntent().getStringExtra("scene");
            // A missing or empty scene falls back to the cache scene.
            if (TextUtils.isEmpty(scene)) {
                scene = AdConstance.VIDEO_SCENE_CACHE;
            }
            AdTopManager.getInstance().loadAdvOpenScreen(mCurrentAdCode,scene, this);
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onSuccess(ATSplashAd splashAd) {
        // A callback that arrives after finishing has begun shows nothing and leaves success
        // unchanged.
        if (isFinishing()){
            return;
        }
        if (mAdContainer != null && splashAd != null) {
            success = true;
            // Clears any earlier ad view so that only this ad is in the container.
            mAdContainer.removeAllViews();
            splashAd.show(this, mAdContainer);
            AdvPlayerManager.getInstance().onSuccess();
        } else {
            // A missing container or ad is handled as a close. It is reported, and the activity
            // finishes with success still false, so null is emitted.
            onClose();
        }
    }

    @Override
    public void onTimeOut() {
        Logger.d(TAG, "onTimeOut-->");
        AdvPlayerManager.getInstance().onError(0,"TimeOut",mCurrentAdCode);
        finish();
    }

    @Override
    public void onError(int code, String message,String adInfo) {
        Logger.d(TAG, "onError-->code:" + code + ",message:" + message);
        // The SDK code is only logged, and the manager receives 0 together with the placement id.
        AdvPlayerManager.getInstance().onError(0,message,mCurrentAdCode);
        finish();
    }

    @Override
    public void onShow() {
        Logger.d(TAG, "onShow-->");
        AdvPlayerManager.getInstance().onShow("9");
    }

    @Override
    public void onClick() {
        isClick = true;
        Logger.d(TAG, "onClick-->");
        AdvPlayerManager.getInstance().onClick();
    }

    @Override
    public void onClose() {
        Logger.d(TAG, "onClose-->");
        AdvPlayerManager.getInstance().onClose("9");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press goes to the empty onBackPressed and is consumed, so back cannot
        // close the splash. Repeated presses fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        super.finish();
        // 注意：需要在finish().或startActivity()后面执行，不然达不到想要的效果
        overridePendingTransition(0, 0);
        AdvPlayerManager.getInstance().setShowing(false);
        // For example, an ad that was shown and clicked gives a PostStatus with is_click "1",
        // while a timeout before any ad gives null. In both cases the subject is completed
        // afterwards.
        if (success) {
            PostStatus postStatus = new PostStatus();
            postStatus.setPostid(mCurrentAdCode);
            postStatus.setIs_click(isClick ? "1" : "0");
            AdvPlayerManager.getInstance().getSubject().onNext(postStatus);
        }else {
            AdvPlayerManager.getInstance().getSubject().onNext(null);
        }
        AdvPlayerManager.getInstance().getSubject().onCompleted();
    }
}
