/*
 * Registers a platform-view factory under VIEW_TYPE. For each Flutter view it builds an
 * ExpressAdvView, copies four creation params onto it and starts the load before returning, so the
 * ad may already be loading when Flutter attaches the view. Disposing only empties the view.
 */
package com.valnevo.locality.reaction.nativeview.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valnevo.locality.reaction.nativeview.adv.view.widget.ExpressAdvView;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * The stream and banner ad view for Flutter, made from the creation params width, type, source and
 * post.
 */
public class MQViewPlugin {

    public static final String VIEW_TYPE = "com.lele.adv.view";

    public static void registerWith(final Activity activity, FlutterEngine flutterEngine) {
        // StandardMessageCodec decodes the creation params, and the cast below requires Dart to
        // pass a map.
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(VIEW_TYPE, new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                // A missing width throws NullPointerException in intValue. A missing type, source
                // or post arrives as null, and a null type leaves the view empty.
                Map<?, ?> params = (Map<?, ?>) args;
                // Built on the activity given at registration, not on the context Flutter passes
                // in.
                final ExpressAdvView advView = new ExpressAdvView(activity);
                advView.setAdWidth(((Number) params.get("width")).intValue());
                advView.setAdType((String) params.get("type"));
                advView.setAdSource((String) params.get("source"));
                advView.setAdPost((String) params.get("post"));
                advView.loadAd();
                return new PlatformView() {
                    @Override
                    public View getView() {
                        return advView;
                    }

                    @Override
                    public void dispose() {
                        advView.removeAllViews();
                    }
                };
            }
        });
    }
}
