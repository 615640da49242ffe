// Stand-in for AndroidX ActivityCompat: the framework's own permission request.
package androidx.core.app;

import android.app.Activity;

/**
 * Asks for permissions; the answer arrives in the activity's onRequestPermissionsResult.
 */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the API 23 method directly, unlike AndroidX, which handles older API levels too.
        activity.requestPermissions(permissions, requestCode);
    }
}
