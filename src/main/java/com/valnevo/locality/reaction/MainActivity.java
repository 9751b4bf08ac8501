/*
 * Hosts the Flutter UI. When the engine is configured, it stores the engine in the App singleton
 * and registers the advertising channel, two method channels and two view plugins on it, so that
 * Dart code can reach native Android code. All of this runs after the superclass has configured
 * the engine.
 */
package com.valnevo.locality.reaction;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.valnevo.locality.reaction.nativeview.adv.AdvPluginChannel;
import com.valnevo.locality.reaction.nativeview.plugin.ChannelMethod;
import com.valnevo.locality.reaction.nativeview.plugin.JLChannel;
import com.valnevo.locality.reaction.nativeview.plugin.MQViewPlugin;
import com.valnevo.locality.reaction.nativeview.plugin.XwViewPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        //保存flutter的引擎到全局
        App.getInstance().setFlutterEngine(flutterEngine);
        //广告注册
        AdvPluginChannel.getInstance().register(this, flutterEngine);
        //JLChannel注册
        new JLChannel().register(flutterEngine);
        // flutter调用原生方法
        new ChannelMethod().register(flutterEngine);
        //MQViewPlugin注册
        MQViewPlugin.registerWith(this, getFlutterEngine());
        // This call and the MQViewPlugin call pass getFlutterEngine() instead of the engine
        // parameter; this one also passes a fixed identifier string.
        XwViewPlugin.registerWith("com.lele.web.view",getFlutterEngine());
    }
}
