/*
 * Passes debug messages to Android's Log.d unchanged, with no filtering by build type.
 */
package com.valnevo.locality.reaction.nativeview.adv.utils;

import android.util.Log;

public final class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
