/*
 * Checks what launching the app sets up: the launcher intent points at MainActivity, which shares
 * the application's Flutter engine; the three method channels and two platform-view factories are
 * registered on that engine; and the ad SDK has received the app's id and key.
 */
package com.valnevo.locality.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATSDK;
import com.valnevo.locality.reaction.nativeview.adv.AdvPluginChannel;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;
import com.valnevo.locality.reaction.nativeview.plugin.ChannelMethod;
import com.valnevo.locality.reaction.nativeview.plugin.JLChannel;
import com.valnevo.locality.reaction.nativeview.plugin.MQViewPlugin;

import org.junit.Test;

import io.flutter.plugin.platform.PlatformViewRegistry;

public class StartTest extends HostTest {

    @Test
    public void launcherStartsMainActivityWithChannelsAndViewsJoined() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(main.getFlutterEngine(), app.getFlutterEngine());
        assertTrue(dart.hasChannel(AdvPluginChannel.CHANNEL));
        assertTrue(dart.hasChannel(JLChannel.CHANNEL));
        assertTrue(dart.hasChannel(ChannelMethod.CHANNEL));
        PlatformViewRegistry registry = app.getFlutterEngine().getPlatformViewsController().getRegistry();
        assertTrue(registry.hasFactory(MQViewPlugin.VIEW_TYPE));
        assertTrue(registry.hasFactory("com.lele.web.view"));
        assertEquals(AdConstance.TO_APP_ID, ATSDK.getAppId());
        assertEquals(AdConstance.TO_APP_KAY, ATSDK.getAppKey());
        // Only prints a note to the test output; it checks nothing.
        System.out.println("Started " + main.getClass().getName() + " in " + app.getClass().getName()
                + "; channels and platform views joined to the engine");
    }
}
