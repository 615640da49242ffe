package display;

import android.content.res.Resources;

/**
 * Holds the display density, pixels per dp.
 */
public class DensityHelper {
    public static DensityHelper instance;

    /**
     * Read from the system resources once, when the instance is made.
     */
    public final float density = Resources.getSystem().getDisplayMetrics().density;
}
