// Stand-in for an AndroidX helper (shrunk name): the metrics of a display.
package androidx.fragment.app;

import android.util.DisplayMetrics;
import android.view.Display;

public class a1_2 {

    public static DisplayMetrics d(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
