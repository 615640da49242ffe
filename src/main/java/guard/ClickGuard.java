package guard;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Debounces taps per key.
 */
public class ClickGuard {

    public static final long MIN_INTERVAL_MS = 1000;

    /**
     * A plain HashMap with no locking, so all calls must come from one thread.
     */
    public static final Map<String, Long> lastClicks = new HashMap<>();

    /**
     * True when the key was let through less than MIN_INTERVAL_MS ago, so the tap is to be
     * ignored; otherwise records this tap and returns false.
     */
    public static boolean isRecentlyClicked(String key) {
        // elapsedRealtime, so a change to the wall clock does not affect the interval.
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        // A tap exactly MIN_INTERVAL_MS later is let through and recorded.
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return true;
        }
        lastClicks.put(key, now);
        return false;
    }
}
