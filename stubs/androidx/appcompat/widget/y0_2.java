// Stand-in for an AndroidX helper (shrunk name): a debug log line of a text and a number.
package androidx.appcompat.widget;

import android.util.Log;

public class y0_2 {

    /** Logs prefix followed by value under tag. */
    public static void d(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }
}
