// Stand-in for AndroidX ContextCompat: the framework's own permission check.
package androidx.core.content;

import android.content.Context;

/**
 * Permission state of a context, as PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
