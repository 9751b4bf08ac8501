package io.flutter.plugin.platform;

/** Stand-in for Flutter's platform-views controller; it holds the registry of view factories. */
public class PlatformViewsController {

    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewRegistry getRegistry() {
        return registry;
    }
}
