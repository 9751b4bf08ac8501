/*
 * Base for the host tests. Before each test it boots App and MainActivity from the package's
 * launch intent, so the engine and its channels are wired as in a real start, and it keeps the
 * engine's DartExecutor for playing Dart's side. Helpers advance the main looper, launch the
 * activity the app last started, build argument maps and list the methods sent to Dart on a
 * channel.
 */
package com.valnevo.locality.reaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.anythink.core.api.ATSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

/** Starts the app as the launcher does; the tests then play Dart's part on the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTest.ToastShadow.class)
public abstract class HostTest {

    /** Android's Toast.makeText takes null text, which TipsUtils passes before setText; Robolectric's doesn't. */
    @Implements(Toast.class)
    public static class ToastShadow extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            toast.setText(text == null ? "" : text);
            return toast;
        }
    }

    protected App app;
    protected Intent launch;
    protected MainActivity main;
    protected DartExecutor dart;

    @Before
    public void startApp() {
        // Robolectric has already created this application, so App.onCreate has run and the ad SDK
        // is initialised.
        app = (App) RuntimeEnvironment.getApplication();
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup must leave App holding its engine, or the next line fails.
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        dart = app.getFlutterEngine().getDartExecutor();
    }

    @After
    public void resetNetwork() {
        // Puts the load delay back to 500 after each test, so a test that changes it does not
        // affect later ones.
        ATSDK.loadMillis = 500;
    }

    /** Launches the activity that the app last started, as Android would. */
    protected <T extends Activity> T next(Class<T> type) {
        // Takes the start off the queue, so successive calls check the started activities in
        // order. The test fails if nothing was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle(long millis) {
        // Advances the main looper's clock by millis and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Reads pairs of key then value: args("id", "x") gives a map with id mapped to x. An odd
        // count throws ArrayIndexOutOfBoundsException, and a non-string key throws
        // ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    protected List<String> invoked(String channel) {
        List<String> methods = new ArrayList<>();
        // Keeps only the method names, in the order they were sent, so assertions compare
        // sequences and not arguments.
        for (MethodCall call : dart.invokedOn(channel)) {
            methods.add(call.method);
        }
        return methods;
    }
}
