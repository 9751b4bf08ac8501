/*
 * Starts the ad SDK once per process and exposes the application through a static field, so
 * helpers with no Context of their own can reach the application context. The engine slot is
 * filled from outside and reads null until setFlutterEngine runs.
 */
package com.valnevo.locality.reaction;

import android.app.Application;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.valnevo.locality.reaction.nativeview.adv.constants.AdConstance;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The application: inits the ad SDK and keeps the Flutter engine that MainActivity configures.
 */
public class App extends Application {

    private static App mInstance;
    private FlutterEngine mFlutterEngine;

    /**
     * Null before onCreate has run; callers such as AdTopManager.getContext assume the application
     * has already started.
     */
    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ATSDK.init(this, AdConstance.TO_APP_ID, AdConstance.TO_APP_KAY);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public FlutterEngine getFlutterEngine() {
        return mFlutterEngine;
    }

    public void setFlutterEngine(FlutterEngine flutterEngine) {
        mFlutterEngine = flutterEngine;
    }
}
