package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.anythink.core.api.ATSDK;

/**
 * Stand-in for the ad network's full-screen ad activity, where the ad SDK stand-in plays reward
 * videos and interstitials: a plain placeholder that reports its show at once, a tap on it as a
 * click, the end of play after PLAY_MILLIS, and closing the activity as the ad's close.
 */
public class ADActivity extends Activity {

    public static final long PLAY_MILLIS = 15000;

    /** The ad being played, told what the user does. */
    public interface Player {
        void onShow();

        void onClick();

        void onPlayEnd();

        void onClose();
    }

    private static Player sPending;
    private Player mPlayer;
    private final Runnable mPlayEnd = () -> mPlayer.onPlayEnd();

    public static void play(Activity from, Player player) {
        sPending = player;
        from.startActivity(new Intent(from, ADActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayer = sPending;
        sPending = null;
        setContentView(ATSDK.placeholder(this, "AD", Color.rgb(0x1E, 0x4D, 0x8C), v -> mPlayer.onClick()));
        mPlayer.onShow();
        ATSDK.HANDLER.postDelayed(mPlayEnd, PLAY_MILLIS);
    }

    @Override
    public void finish() {
        ATSDK.HANDLER.removeCallbacks(mPlayEnd);
        if (!isFinishing()) {
            mPlayer.onClose();
        }
        super.finish();
    }
}
