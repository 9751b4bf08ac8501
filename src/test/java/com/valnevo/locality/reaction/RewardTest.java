/*
 * Runs the reward-video flow from Dart's side. A startReward call on JLChannel opens
 * RewardVideoActivity, the ad SDK's delayed load then starts ADActivity, and the reply stays open
 * until the ad closes, when it gets a PostStatus as JSON, or null on error. Tips come from a JSON
 * set over AdvPluginChannel and show either as repeated toasts or as a delayed view over the ad's
 * window. Every wait is given to idle in milliseconds and matched against the delays the code
 * under test posts.
 */
package com.valnevo.locality.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.google.gson.Gson;
import com.qq.e.ads.ADActivity;
import com.valnevo.locality.reaction.nativeview.adv.AdvPluginChannel;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.entity.PostStatus;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvRewardListener;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdTopManager;
import com.valnevo.locality.reaction.nativeview.adv.manager.TipsUtils;
import com.valnevo.locality.reaction.nativeview.adv.view.activity.RewardVideoActivity;
import com.valnevo.locality.reaction.nativeview.adv.view.widget.LoadingView;
import com.valnevo.locality.reaction.nativeview.plugin.JLChannel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;

public class RewardTest extends HostTest {

    /**
     * Sends startReward with the four named arguments, where tips may be null; the Reply comes
     * back at once and is answered only when the flow ends.
     */
    private DartExecutor.Reply startReward(String id, String scene, int setScene, String tips) {
        return dart.callFromDart(JLChannel.CHANNEL, "startReward", args("id", id, "scene", scene, "setScene", setScene, "tips", tips));
    }

    /** Starts a reward from Dart and returns the ad network's activity once the ad shows. */
    private ADActivity playReward(String scene, int setScene, String tips) {
        startReward(AdConstance.AD_REWARD, scene, setScene, tips);
        next(RewardVideoActivity.class);
        // Without waiting out ATSDK.loadMillis no ADActivity is started, because the load only
        // completes after that delay.
        idle(ATSDK.loadMillis);
        return next(ADActivity.class);
    }

    /**
     * The tips settings travel as one raw JSON string rather than as a map of arguments.
     */
    private void setTips(String json) {
        dart.callFromDart(AdvPluginChannel.CHANNEL, "setTips", json);
    }

    @Test
    public void rewardFromDartAnswersPostStatusAfterClickAndClose() {
        // Scene "2" with setScene 0 and no tips text.
        DartExecutor.Reply reply = startReward(AdConstance.AD_REWARD, "2", 0, null);
        RewardVideoActivity reward = next(RewardVideoActivity.class);
        idle(ATSDK.loadMillis);
        ADActivity ad = next(ADActivity.class);
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The tap on the ad's content view counts as the click; PLAY_MILLIS then ends the play,
        // which gives the reward, yet the reply stays unanswered because only the close answers
        // it.
        idle(ADActivity.PLAY_MILLIS);
        assertFalse(reply.answered);
        // Finishing the ad activity reports the close, which must finish RewardVideoActivity and
        // answer the reply within the same call.
        ad.finish();

        assertTrue(reward.isFinishing());
        PostStatus status = new Gson().fromJson((String) reply.value, PostStatus.class);
        assertEquals(AdConstance.AD_REWARD, status.getPostid());
        assertEquals(AdConstance.AD_SOURCE_TO, status.getAd_source());
        assertEquals("1", status.getIs_click());
        // The eCPM is the ad info's value as text, so 10.5 gives "10.5".
        assertEquals(String.valueOf(ATAdInfo.STAND_IN_ECPM), status.getEcpm());
        // Callbacks sent back to Dart, in order: load success, show, click, reward check, close.
        assertEquals(Arrays.asList("onSuccess", "onShow", "onClick", "onRewardVerify", "onClose"), invoked(JLChannel.CHANNEL));
    }

    @Test
    public void emptyIdShowsErrorWithCloseAndAnswersNull() {
        // An empty id fails before any load is posted: the error text, its close button and
        // onError are all there without idling.
        DartExecutor.Reply reply = startReward("", "1", 0, null);
        RewardVideoActivity reward = next(RewardVideoActivity.class);
        TextView close = reward.findViewById(R.id.tv_close);
        LoadingView loading = reward.findViewById(R.id.loading_view);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Only the start of the error text is checked; the loading view's second child holds it.
        assertTrue(((TextView) loading.getChildAt(1)).getText().toString().startsWith("adPost is avail"));
        assertEquals(Arrays.asList("onError"), invoked(JLChannel.CHANNEL));
        // Closing the error screen answers the reply with null, so Dart gets no PostStatus.
        close.performClick();
        assertTrue(reply.answered);
        assertNull(reply.value);

        final List<Object> errors = new ArrayList<>();
        // Called directly, the manager does post a load for the empty id; the proxy listener keeps
        // onError's first argument and answers every other callback with null.
        AdTopManager.getInstance().loadAdvRewardVideo("", "1", (AdvRewardListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AdvRewardListener.class}, (proxy, method, a) -> {
                    if (method.getName().equals("onError")) errors.add(a[0]);
                    return null;
                }));
        idle(ATSDK.loadMillis);
        // After the load delay the failed load reports AdConstance.LOAD_ERROR, exactly once.
        assertEquals(Arrays.<Object>asList(AdConstance.LOAD_ERROR), errors);
    }

    @Test
    public void sceneTipIsToastedAndRepeatedEveryShowSecondPlusThreeUntilClose() {
        // Toasts are on, show_second is 2 and the VIP scene has its own text, so the tip repeats
        // every 2 + 3 = 5 seconds.
        setTips("{\"offon\":\"1\",\"show_second\":\"2\",\"vip_txt\":\"VIP tip\"}");
        ADActivity ad = playReward(AdConstance.VIDEO_SCENE_VIP, 0, null);
        assertEquals("VIP tip", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        // At 4900 ms no repeat has come yet; 200 ms later, at 5100 ms, the first one has.
        idle(4900);
        assertEquals(shown, ShadowToast.shownToastCount());
        idle(200);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        ad.finish();
        // Once the ad closes no further repeats come, even 20 seconds on.
        idle(20000);
        assertEquals(shown + 1, ShadowToast.shownToastCount());

        // A given tips text is toasted instead, every 5 seconds, and does not outlive its reward.
        ad = playReward(AdConstance.VIDEO_SCENE_VIP, 0, "Given tip");
        // The given text replaces the scene text, at the show and again 5000 ms later, which makes
        // shown + 3 toasts in all.
        assertEquals("Given tip", ShadowToast.getTextOfLatestToast());
        idle(5000);
        assertEquals(shown + 3, ShadowToast.shownToastCount());
        ad.finish();
        // A later reward without tips falls back to the VIP text, so the given text held for its
        // own reward only.
        playReward(AdConstance.VIDEO_SCENE_VIP, 0, null);
        idle(5000);
        assertEquals("VIP tip", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void windowTipShowsOverTheAdActivityAfterItsDelayAndGoesOnClose() {
        // Window tips are on, with a task text and a delay of 2 seconds, that is 2000 ms.
        setTips("{\"offon_window\":\"1\",\"toast_window_task\":\"Task tip\",\"toast_window_task_delayed\":\"2\"}");
        ADActivity ad = playReward(AdConstance.VIDEO_SCENE_ASSIST, RewardVideoActivity.WINDOW_STYLE_TASK, null);
        // The tip is added to the ad activity's decor view, not to RewardVideoActivity.
        ViewGroup decor = (ViewGroup) ad.getWindow().getDecorView();
        TextView tip = decor.findViewById(R.id.reward_tips);
        assertEquals("Task tip", tip.getText().toString());
        // It is in place at once but stays INVISIBLE until its delay has passed.
        assertEquals(View.INVISIBLE, tip.getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, tip.getVisibility());
        ad.finish();
        // Closing the ad removes the tip view from that window.
        assertNull(decor.findViewById(R.id.reward_tips));
    }

    @Test
    public void tipsOffOrWithoutTextShowNothing() {
        // With offon "0" the tip is dropped although a text is set; with offon "1" an empty text
        // is dropped as well.
        setTips("{\"offon\":\"0\",\"vip_txt\":\"VIP tip\"}");
        TipsUtils.getInstance().showToast(AdConstance.VIDEO_SCENE_VIP);
        setTips("{\"offon\":\"1\",\"vip_txt\":\"\"}");
        TipsUtils.getInstance().showToast(AdConstance.VIDEO_SCENE_VIP);
        // Twenty seconds leave room for any delayed or repeated toast to appear; none may.
        idle(20000);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
