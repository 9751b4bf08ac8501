/*
 * Drives the splash ad from Dart: startSplash on AdvPluginChannel opens AdvSplashActivity, which
 * loads a splash and shows it in its container, then answers with a PostStatus JSON on dismissal
 * or with null on failure or time-out. A splash that loads only after its time-out is kept and
 * shown at once on the next start.
 */
package com.valnevo.locality.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;
import com.google.gson.Gson;
import com.valnevo.locality.reaction.nativeview.adv.AdvPluginChannel;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.entity.PostStatus;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdTopManager;
import com.valnevo.locality.reaction.nativeview.adv.view.activity.AdvSplashActivity;

import org.junit.Test;

import java.util.Arrays;

import io.flutter.embedding.engine.dart.DartExecutor;

public class SplashTest extends HostTest {

    /**
     * Always sends the cache scene; only the id varies between cases.
     */
    private DartExecutor.Reply startSplash(String id) {
        return dart.callFromDart(AdvPluginChannel.CHANNEL, "startSplash", args("id", id, "scene", AdConstance.VIDEO_SCENE_CACHE));
    }

    @Test
    public void splashFromDartShowsInItsContainerAndAnswersOnDismissal() {
        DartExecutor.Reply reply = startSplash(AdConstance.AD_SPLASH);
        AdvSplashActivity splash = next(AdvSplashActivity.class);
        // After the load the container holds the ad at index 0 and the skip button at index 1.
        idle(ATSDK.loadMillis);
        ViewGroup container = splash.findViewById(R.id.ad_container);
        assertEquals(2, container.getChildCount());
        // Back is swallowed while the splash shows, so it cannot skip the ad.
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        // The ad is clicked first, giving is_click "1", and then the skip button dismisses the
        // splash.
        container.getChildAt(0).performClick();
        container.getChildAt(1).performClick();

        assertTrue(splash.isFinishing());
        PostStatus status = new Gson().fromJson((String) reply.value, PostStatus.class);
        assertEquals(AdConstance.AD_SPLASH, status.getPostid());
        assertEquals("1", status.getIs_click());
        // onShow is sent ahead of onSuccess.
        assertEquals(Arrays.asList("onShow", "onSuccess", "onClick", "onClose"), invoked(AdvPluginChannel.CHANNEL));
    }

    @Test
    public void failedOrTimedOutSplashAnswersNullAndALateSplashShowsNextTime() {
        // An empty id fails after the load delay, which finishes the activity and answers null.
        DartExecutor.Reply failed = startSplash("");
        AdvSplashActivity splash = next(AdvSplashActivity.class);
        idle(ATSDK.loadMillis);
        assertTrue(splash.isFinishing());
        assertTrue(failed.answered);
        assertNull(failed.value);

        // A load 1000 ms longer than SPLASH_TIMEOUT makes the time-out fire first.
        ATSDK.loadMillis = AdTopManager.SPLASH_TIMEOUT + 1000;
        DartExecutor.Reply timedOut = startSplash(AdConstance.AD_SPLASH);
        splash = next(AdvSplashActivity.class);
        idle(AdTopManager.SPLASH_TIMEOUT);
        assertTrue(splash.isFinishing());
        assertTrue(timedOut.answered);
        assertNull(timedOut.value);
        assertEquals(Arrays.asList("onError", "onError"), invoked(AdvPluginChannel.CHANNEL));

        // Another 1000 ms lets that late load complete, so the next start shows the splash at
        // once, with no load wait, in a new activity.
        idle(1000);
        startSplash(AdConstance.AD_SPLASH);
        splash = next(AdvSplashActivity.class);
        ViewGroup container = splash.findViewById(R.id.ad_container);
        assertEquals(2, container.getChildCount());
        container.getChildAt(1).performClick();
        assertTrue(splash.isFinishing());
    }
}
