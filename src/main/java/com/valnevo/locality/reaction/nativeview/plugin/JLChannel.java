/*
 * Registers a channel whose only method, startReward, asks AdvPlayerManager for a reward video.
 * The video's events reach Dart through a FlutterAdvListener on the same channel. Dart's call
 * stays pending until the returned stream emits a PostStatus. One listener is created per register
 * call and is shared by every startReward.
 */
package com.valnevo.locality.reaction.nativeview.plugin;

import com.valnevo.locality.reaction.nativeview.adv.manager.AdvPlayerManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 激励 (reward) channel: Dart starts a reward video and is answered when it closes.
 */
public class JLChannel {

    public static final String CHANNEL = "com.lele.jl.channel";

    public void register(FlutterEngine flutterEngine) {
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        final FlutterAdvListener listener = new FlutterAdvListener(channel);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                if ("startReward".equals(call.method)) {
                    // Optional: a missing setScene is passed as 0. The other arguments go through
                    // as given, or as null when absent.
                    Integer setScene = call.argument("setScene");
                    AdvPlayerManager.getInstance().startReward(call.<String>argument("id"), call.<String>argument("scene"),
                            setScene == null ? 0 : setScene, call.<String>argument("tips"), listener)
                            .subscribe(FlutterAdvListener.answer(result));
                } else {
                    result.notImplemented();
                }
            }
        });
    }
}
