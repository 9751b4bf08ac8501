package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

/** Stand-in for Flutter's platform-view factory, registered under a view type. */
public abstract class PlatformViewFactory {

    /**
     * Drops the codec, which Flutter's factory keeps.
     */
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
