// Stand-in for the dependency-injection map factory: get() gives a map of each key's provided value.
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every get() asks each provider again and builds a new map.
 */
public final class MapFactory<K, V> implements DependencySource<Map<K, V>> {
    private final Map<K, DependencySource<V>> providers;

    public MapFactory(Map<K, DependencySource<V>> providers) {
        this.providers = providers;
    }

    @Override
    public Map<K, V> get() {
        // Keeps the providers' iteration order. With no providers, the result is an empty map.
        Map<K, V> map = new LinkedHashMap<>();
        // An exception from a provider ends the call and no map is returned.
        providers.forEach((key, provider) -> map.put(key, provider.get()));
        return map;
    }
}
