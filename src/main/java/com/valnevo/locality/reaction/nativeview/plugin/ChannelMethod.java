/*
 * Registers one handler on its own channel for small queries from Dart. Every case answers at
 * once: the toast with null, the other two with fixed strings. Unknown methods get notImplemented,
 * so Dart's call fails with a missing-plugin error.
 */
package com.valnevo.locality.reaction.nativeview.plugin;

import com.valnevo.locality.reaction.BuildConfig;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.manager.TipsUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Dart's plain native calls: a system toast, the app's channel and its version.
 */
public class ChannelMethod {

    public static final String CHANNEL = "com.lele.channel.method";

    public void register(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL).setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "showToast":
                        // A missing message argument is passed on to showSysToast as null.
                        TipsUtils.getInstance().showSysToast(call.<String>argument("message"));
                        result.success(null);
                        break;
                    case "getChannel":
                        // Answers AdConstance.CHANNEL, which is a different constant from this
                        // class's CHANNEL.
                        result.success(AdConstance.CHANNEL);
                        break;
                    case "getVersion":
                        // The version name comes from the generated BuildConfig, so it is fixed
                        // per build and does not change at runtime.
                        result.success(BuildConfig.VERSION_NAME);
                        break;
                    default:
                        result.notImplemented();
                }
            }
        });
    }
}
