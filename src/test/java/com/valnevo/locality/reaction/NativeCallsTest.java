/*
 * Exercises the native side as Dart would reach it: a web view is created through the engine's
 * platform-view registry under its view type, and plain calls are sent over ChannelMethod.CHANNEL,
 * with each answer read from the returned Reply.
 */
package com.valnevo.locality.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.plugin.ChannelMethod;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.platform.PlatformView;

public class NativeCallsTest extends HostTest {

    @Test
    public void webViewFromTheEngineLoadsTheUrlAndIsDestroyedOnDispose() {
        PlatformView view = app.getFlutterEngine().getPlatformViewsController().getRegistry()
                .createForDart(main, "com.lele.web.view", 2, args("url", "https://example.com/page"));
        WebView webView = (WebView) view.getView();
        // The url argument must reach WebView.loadUrl unchanged; Robolectric's shadow keeps the
        // last URL loaded.
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
        // Disposing the platform view has to destroy the WebView it wraps, which the shadow
        // records.
        view.dispose();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void plainCallsToastAndAnswerChannelAndVersion() {
        dart.callFromDart(ChannelMethod.CHANNEL, "showToast", args("message", "hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(AdConstance.CHANNEL, dart.callFromDart(ChannelMethod.CHANNEL, "getChannel", null).value);
        assertEquals(BuildConfig.VERSION_NAME, dart.callFromDart(ChannelMethod.CHANNEL, "getVersion", null).value);
        // A method the handler does not know is answered with notImplemented, not with a null
        // success.
        assertTrue(dart.callFromDart(ChannelMethod.CHANNEL, "unknown", null).notImplemented);
    }
}
