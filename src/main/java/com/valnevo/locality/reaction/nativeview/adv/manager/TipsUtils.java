/*
 * Shows reward-ad tip messages. showToast picks a text by scene from the TipsWindow settings and
 * shows a system toast, and showTips shows a given text. Both post the shared mRunnable on a
 * main-thread handler, and the runnable calls one of them again, so the toast repeats until
 * hideToast removes it or showToast finds nothing to show. showWindowToast adds a delayed TextView
 * overlay to an activity's decor view for the app-permission or task window style, and
 * removeWindowToast removes it.
 */
package com.valnevo.locality.reaction.nativeview.adv.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valnevo.locality.reaction.App;
import com.valnevo.locality.reaction.R;
import com.valnevo.locality.reaction.nativeview.adv.AdvPluginChannel;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.entity.TipsWindow;
import com.valnevo.locality.reaction.nativeview.adv.utils.AdvUtils;
import com.valnevo.locality.reaction.nativeview.adv.utils.Logger;
import com.valnevo.locality.reaction.nativeview.adv.view.activity.RewardVideoActivity;

public final class TipsUtils {

    private static volatile TipsUtils mInstance;
    private String mTips;
    /**
     * Bound to the main looper, so every runnable posted here, including the overlay reveal, runs
     * on the UI thread whichever thread called in.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public static final String TAG = "TipsUtils";


    public static TipsUtils getInstance() {
        if (mInstance == null) {
            synchronized (TipsUtils.class) {
                if (mInstance == null) {
                    mInstance = new TipsUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Last scene given to showToast, reused by the repeat when mTips is empty.
     */
    private String mScene;

    public void showToast(String scene) {
        TipsWindow tips = AdvPluginChannel.getInstance().getTips();
        // With an empty scene, missing settings or offon other than "1", nothing is shown or
        // scheduled. A repeat that reaches this point after the switch turns off therefore ends
        // the loop.
        if (!TextUtils.isEmpty(scene) && tips != null && "1".equals(tips.getOffon())) {
            boolean isShow = false;
            // Stored before the text check, so an unknown scene still becomes the repeat scene,
            // though nothing is shown for it.
            mScene = scene;
            if (AdConstance.VIDEO_SCENE_VIP.equals(scene)) {//VIP
                if (!TextUtils.isEmpty(tips.getVip_txt())) {
                    showSystemToast(App.getInstance().getContext(), tips.getVip_txt());
                    isShow = true;
                }
            } else if (AdConstance.VIDEO_SCENE_ASSIST.equals(scene)) {//激励
                if (!TextUtils.isEmpty(tips.getAssist_txt())) {
                    showSystemToast(App.getInstance().getContext(), tips.getAssist_txt());
                    isShow = true;
                }
            } else if (AdConstance.VIDEO_SCENE_SKIN.equals(scene)) {
                if (!TextUtils.isEmpty(tips.getSkin_txt())) {
                    showSystemToast(App.getInstance().getContext(), tips.getSkin_txt());
                    isShow = true;
                }
            }
            // Reschedules only when a toast was shown, so an empty text for the scene ends the
            // loop.
            if (isShow && mHandler != null) {
                // If show_second parses to 2, the next run comes 1000 * (2 + 3) = 5000 ms later.
                int second = AdvUtils.getInstance().parseInt(tips.getShow_second());
                // Posting the same Runnable again queues another run; removeCallbacks in hideToast
                // clears every pending run of it.
                mHandler.postDelayed(mRunnable, 1000 * (second + 3));
            }
        }
    }

    /**
     * Repeats every 5 seconds. While mTips is set, the runnable prefers it over mScene.
     */
    public void showTips(String tips) {
        mTips = tips;
        showSystemToast(App.getInstance().getContext(), mTips);
        // The five-second repeat ignores show_second.
        if (mHandler != null)
            mHandler.postDelayed(mRunnable, 1000 * 5);
    }

    /**
     * Stops the repeat and clears mTips, so the next reward's repeats follow its own tip.
     */
    public void hideToast() {
        mTips = null;
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Reads mTips and mScene when it runs, not when it was posted, so hideToast's clearing of
     * mTips switches a pending run back to the scene path.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(mTips)) {
                showTips(mTips);
            } else {
                showToast(mScene);
            }
        }
    };

    private void showSystemToast(Context context, CharSequence text) {
        // Every tip uses the long duration; the text is set after the toast is created.
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        toast.setText(text);
        toast.show();
    }

    public void showSysToast(String message) {
        showSysToast(App.getInstance().getContext(), message);
    }

    public void showSysToast(Context context, String message) {
        // A one-off short toast that schedules nothing and stays outside the repeat loop.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showWindowToast(Activity activity,int setScene ) {

        Logger.d(TAG, "showWindowToast-->setScene:"+setScene);
        TipsWindow tips = AdvPluginChannel.getInstance().getTips();
        // A finishing activity or missing settings ends the call before any view work.
        if (activity == null || activity.isFinishing() || tips == null) {
            return;
        }
        String text;
        String delayed;
        // Only the two RewardVideoActivity window styles have texts. Any other value, such as the
        // 0 that startReward's shorter overloads pass, returns here.
        if (setScene == RewardVideoActivity.WINDOW_STYLE_APP) {
            text = tips.getToast_window_permission();
            delayed = tips.getToast_window_permission_delayed();
        } else if (setScene == RewardVideoActivity.WINDOW_STYLE_TASK) {
            text = tips.getToast_window_task();
            delayed = tips.getToast_window_task_delayed();
        } else {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Removes an earlier overlay first. The lookup uses R.id.reward_tips, so this clears a
        // previous overlay only if the inflated view carries that id.
        removeWindowToast(activity);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated with the decor view as parent for layout params but not attached, then added
        // explicitly below.
        final TextView winView = (TextView) LayoutInflater.from(activity).inflate(R.layout.reward_tips, decorView, false);
        winView.setText(text);
        // Added invisible so it is in place at once and only appears after the style's delay.
        winView.setVisibility(View.INVISIBLE);
        decorView.addView(winView);
        // Shown after the style's delay in seconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                winView.setVisibility(View.VISIBLE);
            }
        }, 1000L * AdvUtils.getInstance().parseInt(delayed));
    }

    public void removeWindowToast(Activity activity) {
        // A finishing activity is skipped, so its overlay stays and goes away with the window.
        if (activity == null || activity.isFinishing())
            return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // findViewById returns the first view with that id, and nothing is removed when none is
        // found.
        View winView = decorView.findViewById(R.id.reward_tips);
        if (winView != null)
            decorView.removeView(winView);
    }
}
