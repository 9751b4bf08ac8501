package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for Flutter's DartExecutor, the messenger of the method channels. Dart is absent, so a
 * caller plays its part: callFromDart delivers a method call to a registered channel and
 * invokedOn reads what native code invoked back on a channel.
 */
public class DartExecutor {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> invoked = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Only records the call; no Dart receives it and no answer comes back, unlike a Flutter
     * channel, which sends it to Dart.
     */
    public void invokeFromNative(String channel, MethodCall call) {
        invokedOn(channel).add(call);
    }

    public boolean hasChannel(String channel) {
        return handlers.containsKey(channel);
    }

    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    public List<MethodCall> invokedOn(String channel) {
        return invoked.computeIfAbsent(channel, k -> new ArrayList<>());
    }

    /** What Dart receives as the answer of its call. */
    public static class Reply implements MethodChannel.Result {
        public boolean answered;
        public boolean notImplemented;
        public Object value;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void notImplemented() {
            answered = true;
            notImplemented = true;
        }
    }
}
