// Stand-in for the ad SDK's keyed array map: a plain map.
package collection;

import java.util.HashMap;

public class KeyedArrayMap<K, V> extends HashMap<K, V> {
}
