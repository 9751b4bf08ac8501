/*
 * Two helpers reached through a lazily created singleton: lenient integer parsing, and the screen
 * width converted from pixels to dp using the application's display metrics.
 */
package com.valnevo.locality.reaction.nativeview.adv.utils;

import android.util.DisplayMetrics;

import com.valnevo.locality.reaction.App;

public final class AdvUtils {

    private static volatile AdvUtils mInstance;

    public static AdvUtils getInstance() {
        if (mInstance == null) {
            synchronized (AdvUtils.class) {
                if (mInstance == null) {
                    mInstance = new AdvUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * A missing or bad number reads as 0.
     */
    public int parseInt(String value) {
        try {
            // A null value makes trim throw NullPointerException, which is caught as a
            // RuntimeException and read as 0. For example, " 42 " gives 42 and "4.2" gives 0.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public int getScreenWidthDP() {
        DisplayMetrics metrics = App.getInstance().getContext().getResources().getDisplayMetrics();
        // The cast truncates toward zero: 1080 px at density 2.75 gives 392.7, read as 392 dp.
        return (int) (metrics.widthPixels / metrics.density);
    }
}
