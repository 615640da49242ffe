// Stand-in for the map view of a multimap: backingMap maps each key to its collection, multimap
// keeps the total number of values, and wrapEntry gives an entry as the view hands it out.
package app.ads;

import java.util.AbstractMap;
import java.util.Map;

/**
 * backingMap and multimap.totalSize have to change together, or the size goes wrong.
 */
public final class MultimapMapView {
    public final Multimap multimap;
    public final Map backingMap;

    public MultimapMapView(Multimap multimap, Map backingMap) {
        this.multimap = multimap;
        this.backingMap = backingMap;
    }

    public Object wrapEntry(Map.Entry entry) {
        // The entry is immutable, so setValue on it throws. Its value is still the live
        // collection.
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue());
    }

    /** The multimap's count of all values. */
    public static final class Multimap {
        /**
         * Holds the sum of the sizes of all collections in backingMap.
         */
        public int totalSize;
    }
}
