package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX AppCompat's activity (served only as AARs that this build can't link): a
 * plain Activity, which is all that the app's splash screen uses of it.
 */
public class AppCompatActivity extends Activity {
}
