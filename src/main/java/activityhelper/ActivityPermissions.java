package activityhelper;

import android.app.Activity;

/**
 * Asks for permissions; the answer arrives in the activity's onRequestPermissionsResult.
 */
public class ActivityPermissions {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
