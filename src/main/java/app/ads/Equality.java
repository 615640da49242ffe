// Stand-in for the ad SDK's null-safe equality helper.
package app.ads;

import java.util.Objects;

public final class Equality {
    /**
     * Null-safe: two nulls are equal, and null never equals a non-null.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
