/*
 * Process-wide launcher for the reward and splash ad screens. A start call stores the caller's
 * listener and returns a deferred Observable. On subscription it creates a fresh PublishSubject,
 * starts RewardVideoActivity or AdvSplashActivity from the application context with the post id
 * and scene, and returns that subject, which getSubject also hands out afterward. Its own listener
 * methods forward events to the stored listener, so only one listener and one subject are current
 * at a time.
 */
package com.valnevo.locality.reaction.nativeview.adv.manager;

import android.content.Context;
import android.content.Intent;

import com.valnevo.locality.reaction.App;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.entity.PostStatus;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvPlayerListener;
import com.valnevo.locality.reaction.nativeview.adv.view.activity.AdvSplashActivity;
import com.valnevo.locality.reaction.nativeview.adv.view.activity.RewardVideoActivity;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public final class AdvPlayerManager implements AdvPlayerListener {

    private String mAdSource;
    private boolean isShowing;
    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully built
     * instance.
     */
    private static volatile AdvPlayerManager mInstance;
    /**
     * Replaced by each start call, so starting a second ad before the first finishes sends the
     * earlier ad's events to the newer listener.
     */
    private AdvPlayerListener mStatusListener;
    private PublishSubject<PostStatus> mSubject;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from building two managers.
     */
    public static AdvPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (AdvPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new AdvPlayerManager();
                }
            }
        }
        return mInstance;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Returns the subject from the latest start subscription. If called before any start, it
     * creates one that the next subscription replaces, so items sent on the old subject reach only
     * the old subject's subscribers.
     */
    public PublishSubject<PostStatus> getSubject() {
        if (mSubject == null)
            mSubject = PublishSubject.create();
        return mSubject;
    }

    public void setStatusListener(AdvPlayerListener mStatusListener) {
        this.mStatusListener = mStatusListener;
    }

    public void setAdSource(String adSource) {
        this.mAdSource = adSource;
    }

    public String getAdSource() {
        return mAdSource;
    }

    /**
     * Overload that uses window scene 0 and no tip text.
     */
    public Observable<PostStatus> startReward(String postId, String adScene, AdvPlayerListener listener) {
        return startReward(postId, adScene, 0, listener);
    }

    public Observable<PostStatus>  startReward(final String postId, final String adScene,final int setScene, AdvPlayerListener listener) {
        return startReward(postId, adScene, setScene, null, listener);
    }

    /**
     * 激励开始
     *
     * @param postId
     * @param listener
     */
    public Observable<PostStatus> startReward(final String postId, final String adScene,final int setScene, final String tips, AdvPlayerListener listener) {
        // Set at call time, even if the returned Observable is never subscribed, while the
        // activity itself starts only on subscription.
        mStatusListener = listener;
        // just("") followed by concatMap defers the launch until subscription; subscribing twice
        // launches the activity twice and swaps in a new subject each time.
        return Observable.just("").concatMap(new Func1<String, Observable<? extends PostStatus>>() {
            @Override
            public Observable<? extends PostStatus> call(String s) {
                // A PublishSubject passes only later items to its subscribers, so it is created
                // before the activity starts and can emit.
                mSubject = PublishSubject.create();
                // The application context is not an Activity, and starting an activity from it
                // requires the FLAG_ACTIVITY_NEW_TASK added below.
                Context context = App.getInstance().getContext();
                Intent intent = new Intent(context, RewardVideoActivity.class);
                intent.putExtra("id", postId);
                intent.putExtra("scene", adScene);
                // window_scene carries the int style that TipsUtils.showWindowToast compares with
                // RewardVideoActivity's WINDOW_STYLE constants; tips is null when it comes from
                // the shorter overloads.
                intent.putExtra("window_scene", setScene);
                intent.putExtra("tips", tips);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return mSubject;
            }
        });
    }

    /**
     * 开屏开始
     *
     * @param postId
     * @param listener
     */
    public Observable<PostStatus> startScreen(final String postId, AdvPlayerListener listener) {
        // Uses VIDEO_SCENE_CACHE as the scene.
        return startScreen(postId, AdConstance.VIDEO_SCENE_CACHE, listener);
    }

    /**
     * 开屏开始
     *
     * @param postId
     * @param listener
     */
    public Observable<PostStatus> startScreen(final String postId, final String scene, AdvPlayerListener listener) {
        mStatusListener = listener;
        return Observable.just("").concatMap(new Func1<String, Observable<? extends PostStatus>>() {
            @Override
            public Observable<? extends PostStatus> call(String s) {
                // The same deferred launch as startReward, but it starts AdvSplashActivity and
                // passes only the id and scene extras.
                mSubject = PublishSubject.create();
                Context context = App.getInstance().getContext();
                Intent intent = new Intent(context, AdvSplashActivity.class);
                intent.putExtra("id", postId);
                intent.putExtra("scene", scene);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return mSubject;
            }
        });
    }

    @Override
    public void onSuccess() {
        // Each relay is dropped without notice when no listener is stored.
        if (mStatusListener != null)
            mStatusListener.onSuccess();
    }

    @Override
    public void onRewardVerify() {
        if (mStatusListener != null)
            mStatusListener.onRewardVerify();
    }

    @Override
    public void onError(int code, String message,String adSource) {
        if (mStatusListener != null)
            mStatusListener.onError(code, message,adSource);
    }

    @Override
    public void onShow(String adSource) {
        if (mStatusListener != null)
            mStatusListener.onShow(adSource);
    }

    @Override
    public void onClick() {
        if (mStatusListener != null)
            mStatusListener.onClick();
    }

    @Override
    public void onClose(String adSource) {
        if (mStatusListener != null)
            mStatusListener.onClose(adSource);
    }

    @Override
    public void onViewHeight(int height) {
    }
}
