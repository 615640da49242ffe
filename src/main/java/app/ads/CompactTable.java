// Stand-in for the ad SDK's compact hash map: keys and values in parallel arrays (looked up here by
// a linear scan), or a delegate map once it has one.
package app.ads;

import java.util.Arrays;
import java.util.Map;

public final class CompactTable {
    /**
     * Unique sentinel for lookups that must tell a missing key from a null value.
     */
    public static final Object NOT_FOUND = new Object();

    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public Map delegate;
    private int size;

    public int size() {
        return size;
    }

    public static Object keyAt(CompactTable table, int index) {
        return table.keys[index];
    }

    public static Object valueAt(CompactTable table, int index) {
        return table.values[index];
    }

    /** The key's slot, or -1. */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            // Null-safe, so a null key is stored and found.
            if (Equality.equal(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Map delegateOrNull() {
        return delegate;
    }

    public Object put(Object key, Object value) {
        int index = indexOf(key);
        // Existing key: replace only the value and return the old one.
        if (index != -1) {
            Object previous = values[index];
            values[index] = value;
            return previous;
        }
        // Full: double both arrays together, e.g. 4 to 8 slots.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }
}
