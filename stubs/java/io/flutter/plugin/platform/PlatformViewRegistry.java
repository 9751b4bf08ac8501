package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's platform-view registry. Without Dart, createForDart plays the part of a
 * Flutter widget that embeds a view of a registered type.
 */
public class PlatformViewRegistry {

    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    public boolean hasFactory(String viewTypeId) {
        return factories.containsKey(viewTypeId);
    }

    public PlatformView createForDart(Context context, String viewTypeId, int viewId, Object creationParams) {
        // An unregistered type makes get return null, so this throws NullPointerException.
        return factories.get(viewTypeId).create(context, viewId, creationParams);
    }
}
