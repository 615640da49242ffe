/*
 * Asks the user for a single runtime permission; the answer comes back to the activity under
 * request code 1.
 */
package permissions;

import android.app.Activity;

/**
 * Asks for one runtime permission.
 */
public class PermissionRequester {

    public static void requestPermission(Activity activity, String permission) {
        activity.requestPermissions(new String[]{permission}, 1);
    }
}
