package androidx.core.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for AndroidX Core's ActivityCompat, which no registry here serves: the two permission
 * calls the screens make, handed on to the platform.
 */
public final class ActivityCompat {

    /**
     * Unlike AndroidX, there is no older-platform fallback and no check for empty permission
     * names.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
