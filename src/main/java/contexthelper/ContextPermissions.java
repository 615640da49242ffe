package contexthelper;

import android.content.Context;

/**
 * Permission state of a context, as PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public class ContextPermissions {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
