package timeutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names output files after the moment they are made.
 */
public class TimeUtils {

    /**
     * Example: 2026-12-13 03:04:05.678 gives "20261213_030405678".
     */
    public static String formatTimestamp(long millis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.US keeps the
        // digits ASCII.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date(millis));
    }
}
