/*
 * Binds one method channel to a FlutterEngine and routes three calls from Dart. setTips stores a
 * parsed TipsWindow that later readers fetch through getTips. startSplash hands off to
 * AdvPlayerManager and answers Dart once its PostStatus stream emits. showInsert starts an
 * interstitial load and answers at once. Interstitial events flow from AdTopManager through
 * mInsertListener into a FlutterAdvListener on the same channel, so Dart hears them as calls back
 * on it.
 */
package com.valnevo.locality.reaction.nativeview.adv;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.google.gson.Gson;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.entity.TipsWindow;
import com.valnevo.locality.reaction.nativeview.adv.listener.AdvInsertListener;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdTopManager;
import com.valnevo.locality.reaction.nativeview.adv.manager.AdvPlayerManager;
import com.valnevo.locality.reaction.nativeview.plugin.FlutterAdvListener;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The ad channel: Dart sets the reward tips config, starts a splash and shows an interstitial.
 * The ads' events reach Dart as calls on this channel.
 */
public final class AdvPluginChannel {

    /**
     * Must equal the name Dart opens its channel with; the tests also call through this constant.
     */
    public static final String CHANNEL = "com.lele.adv.plugin";

    private static volatile AdvPluginChannel mInstance;
    /**
     * Null until Dart calls setTips; each call replaces the previous value.
     */
    private TipsWindow mTips;
    private Activity mActivity;
    private FlutterAdvListener mListener;

    public static AdvPluginChannel getInstance() {
        if (mInstance == null) {
            synchronized (AdvPluginChannel.class) {
                if (mInstance == null) {
                    mInstance = new AdvPluginChannel();
                }
            }
        }
        return mInstance;
    }

    public TipsWindow getTips() {
        return mTips;
    }

    /**
     * Calling this again replaces mActivity and mListener for every later event, including the
     * events of an interstitial that is still loading.
     */
    public void register(Activity activity, FlutterEngine flutterEngine) {
        mActivity = activity;
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        mListener = new FlutterAdvListener(channel);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "setTips":
                        // The argument must be a JSON string, not a map; a non-string argument
                        // fails the cast here with ClassCastException.
                        mTips = new Gson().fromJson((String) call.arguments, TipsWindow.class);
                        result.success(null);
                        break;
                    case "startSplash":
                        // Dart's future stays open until the stream from startScreen emits. Events
                        // during the splash go out separately through mListener.
                        AdvPlayerManager.getInstance().startScreen(call.<String>argument("id"), call.<String>argument("scene"), mListener)
                                .subscribe(FlutterAdvListener.answer(result));
                        break;
                    case "showInsert":
                        // Answers before the ad has loaded, so the outcome reaches Dart only as
                        // later onError, onShow, onClick or onClose calls on this channel.
                        AdTopManager.getInstance().loadAdvInsert(call.<String>argument("id"), mInsertListener);
                        result.success(null);
                        break;
                    default:
                        result.notImplemented();
                }
            }
        });
    }

    /**
     * Shows the interstitial as soon as it loads and forwards the other events to Dart, with the
     * source fixed as AD_SOURCE_TO. onSuccess itself is never forwarded.
     */
    private final AdvInsertListener mInsertListener = new AdvInsertListener() {
        @Override
        public void onSuccess(ATInterstitial interstitial) {
            // showInsertAd shows AdTopManager's latest interstitial, which may not be the one
            // passed in here. It does nothing unless that ad reports ready.
            AdTopManager.getInstance().showInsertAd(mActivity);
        }

        @Override
        public void onError(int code, String message, String adsource) {
            mListener.onError(code, message, adsource);
        }

        @Override
        public void onShow() {
            mListener.onShow(AdConstance.AD_SOURCE_TO);
        }

        @Override
        public void onClick() {
            mListener.onClick();
        }

        @Override
        public void onClose() {
            mListener.onClose(AdConstance.AD_SOURCE_TO);
        }
    };
}
