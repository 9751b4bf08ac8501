package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Stand-in for Flutter's MethodChannel: a named channel on the engine's DartExecutor. */
public class MethodChannel {

    private final DartExecutor messenger;
    private final String name;

    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.invokeFromNative(name, new MethodCall(method, arguments));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Lacks error(code, message, details), which Flutter's Result uses to report failures.
     */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
