// Stand-in for the ad SDK's logger: writes to the Android log under one tag.
package app.ads;

import android.util.Log;

/**
 * Every level logs under the one tag Ads; error() also records the throwable's stack trace.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
