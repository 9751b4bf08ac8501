/*
 * Registers a platform-view factory under a view type chosen by the caller. Each view is a WebView
 * built on Flutter's context; it starts loading its url param when created and is destroyed on
 * dispose.
 */
package com.valnevo.locality.reaction.nativeview.plugin;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * A web view for Flutter, loading the "url" creation param.
 */
public class XwViewPlugin {

    public static void registerWith(String viewType, FlutterEngine flutterEngine) {
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(viewType, new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                final WebView webView = new WebView(context);
                // The args must be a map; a missing url becomes a null argument to loadUrl.
                webView.loadUrl((String) ((Map<?, ?>) args).get("url"));
                return new PlatformView() {
                    @Override
                    public View getView() {
                        return webView;
                    }

                    @Override
                    public void dispose() {
                        // Destroyed rather than just detached, so the view cannot be reused after
                        // dispose.
                        webView.destroy();
                    }
                };
            }
        });
    }
}
