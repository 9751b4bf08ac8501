package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in for the TopOn ad SDK (an ad service, not rebuilt here). Every ad of the stand-in loads
 * through load(): after loadMillis on the main looper, a non-empty placement id succeeds and an
 * empty one fails. Shown ads are plain placeholders.
 */
public class ATSDK {

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** How long a load takes, as the network would. */
    public static long loadMillis = 500;

    private static String sAppId;
    private static String sAppKey;

    /**
     * Only keeps the id and key for the getters and ignores the context, whereas TopOn's
     * ATSDK.init starts the SDK with them.
     */
    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getAppKey() {
        return sAppKey;
    }

    public static void load(final String placementId, final Runnable loaded, final Consumer<AdError> failed) {
        HANDLER.postDelayed(() -> {
            if (TextUtils.isEmpty(placementId)) {
                failed.accept(new AdError("4001", "placement id is empty"));
            } else {
                loaded.run();
            }
        }, loadMillis);
    }

    public static TextView placeholder(Context context, String word, int color, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(click);
        return view;
    }
}
