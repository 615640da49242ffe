// Stand-in for the media player's time helper: microseconds to milliseconds; the unset time
// (-9223372036854775807) stays unset.
package app.ads;

public final class MediaTime {
    public static long usToMs(long timeUs) {
        // Division truncates toward zero: 1500999 gives 1500, and -1500 gives -1.
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }
}
