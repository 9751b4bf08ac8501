/*
 * Turns each AdvPlayerListener callback into an invokeMethod on the wrapped channel, named after
 * the callback and sent without a result handler. The static answer helper covers the other
 * direction: it turns a PostStatus stream emission into the reply to the call Dart is awaiting.
 * AdvPluginChannel and JLChannel use both on one channel.
 */
package com.valnevo.locality.reaction.nativeview.plugin;

import com.google.gson.Gson;
import com.valnevo.locality.reaction.nativeview.adv.entity.PostStatus;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvPlayerListener;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import rx.functions.Action1;

/**
 * Relays an ad's events to Dart as calls on a channel, named after the callbacks.
 */
public class FlutterAdvListener implements AdvPlayerListener {

    /**
     * One shared Gson instance serves the PostStatus serialization for every answer.
     */
    private static final Gson GSON = new Gson();
    private final MethodChannel mChannel;

    public FlutterAdvListener(MethodChannel channel) {
        mChannel = channel;
    }

    /**
     * Answers Dart's call with the PostStatus as JSON, or null where nothing was shown.
     */
    public static Action1<PostStatus> answer(final MethodChannel.Result result) {
        // Flutter accepts one reply per Result, so the subscribed stream is expected to emit only
        // once.
        return new Action1<PostStatus>() {
            @Override
            public void call(PostStatus postStatus) {
                result.success(postStatus == null ? null : GSON.toJson(postStatus));
            }
        };
    }

    @Override
    public void onSuccess() {
        mChannel.invokeMethod("onSuccess", null);
    }

    @Override
    public void onRewardVerify() {
        mChannel.invokeMethod("onRewardVerify", null);
    }

    @Override
    public void onError(int code, String message, String source) {
        // Sent as a map, which the standard codec delivers to Dart as a Map with the keys code,
        // message and source.
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        error.put("source", source);
        mChannel.invokeMethod("onError", error);
    }

    @Override
    public void onShow(String adsource) {
        mChannel.invokeMethod("onShow", adsource);
    }

    @Override
    public void onClick() {
        mChannel.invokeMethod("onClick", null);
    }

    @Override
    public void onClose(String source) {
        mChannel.invokeMethod("onClose", source);
    }

    @Override
    public void onViewHeight(int height) {
        mChannel.invokeMethod("onViewHeight", height);
    }
}
