package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves. The
 * platform's Activity does all the work the screens ask of it.
 */
public class AppCompatActivity extends Activity {
}
