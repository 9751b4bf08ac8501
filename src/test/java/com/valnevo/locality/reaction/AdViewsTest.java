/*
 * Drives the ad code from outside. One test plays Dart calling showInsert and checks the events
 * sent back. One creates the ad platform view from creation params and checks the banner's pixel
 * width. One presses the test screen's four buttons in order. Each load gets ATSDK.loadMillis of
 * main-looper time before results are checked, and next asserts which activity was started.
 */
package com.valnevo.locality.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.qq.e.ads.ADActivity;
import com.valnevo.locality.reaction.nativeview.adv.AdvPluginChannel;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.adv.view.activity.AdvSplashActivity;
import com.valnevo.locality.reaction.nativeview.adv.view.activity.TestActivity;
import com.valnevo.locality.reaction.nativeview.adv.view.widget.ExpressAdvView;
import com.valnevo.locality.reaction.nativeview.plugin.MQViewPlugin;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class AdViewsTest extends HostTest {

    @Test
    public void interstitialFromDartShowsAndReportsItsEvents() {
        dart.callFromDart(AdvPluginChannel.CHANNEL, "showInsert", args("id", AdConstance.AD_INSERT));
        // Lets the interstitial load finish; its onSuccess then shows it, which starts ADActivity.
        idle(ATSDK.loadMillis);
        ADActivity ad = next(ADActivity.class);
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.finish();
        // onSuccess is absent from the list because mInsertListener shows the ad instead of
        // forwarding that event.
        assertEquals(Arrays.asList("onShow", "onClick", "onClose"), invoked(AdvPluginChannel.CHANNEL));
    }

    @Test
    public void platformViewIsMadeFromCreationParamsAndShowsTheAd() {
        ExpressAdvView view = (ExpressAdvView) app.getFlutterEngine().getPlatformViewsController().getRegistry()
                .createForDart(main, MQViewPlugin.VIEW_TYPE, 1, args("width", 300, "type", AdConstance.AD_TYPE_BANNER,
                        "source", AdConstance.AD_SOURCE_TO, "post", AdConstance.AD_STREAM)).getView();
        idle(ATSDK.loadMillis);
        assertTrue(view.getChildAt(0) instanceof ATBannerView);
        // Converts 300 dp with the same rounding that ExpressAdvView.showAd uses.
        assertEquals(Math.round(300 * main.getResources().getDisplayMetrics().density), view.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void testScreenButtonsRunTheirJobs() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        idle(ATSDK.loadMillis);
        next(ADActivity.class).finish();
        buttons.getChildAt(1).performClick();
        idle(ATSDK.loadMillis);
        next(ADActivity.class).finish();
        buttons.getChildAt(2).performClick();
        next(AdvSplashActivity.class);
        buttons.getChildAt(3).performClick();
        idle(ATSDK.loadMillis);
        assertEquals(1, ((ExpressAdvView) test.findViewById(R.id.adv_stream)).getChildCount());
        assertEquals(0, ((ExpressAdvView) test.findViewById(R.id.adv_banner)).getChildCount());
    }
}
