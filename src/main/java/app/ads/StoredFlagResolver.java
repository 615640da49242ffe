// Stand-in for the ad SDK's flag resolver over the flag store: a stored value of the flag's type, or
// the default.
package app.ads;

/**
 * A missing key or a value of another type gives the default, so no getter returns null.
 */
public final class StoredFlagResolver implements FlagResolver {
    private final FlagStore store;

    public StoredFlagResolver(FlagStore store) {
        this.store = store;
    }

    @Override
    public Long getLong(String key, long defaultValue) {
        Object value = store.values.get(key);
        // Any Number counts. A stored 2.9 reads as 2, and the String "5" falls back to the
        // default.
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object value = store.values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public Double getDouble(String key, double defaultValue) {
        Object value = store.values.get(key);
        // An integer stored as 3 reads as 3.0.
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    @Override
    public Boolean getBoolean(String key, boolean defaultValue) {
        Object value = store.values.get(key);
        // Only a real Boolean counts. The String "true" falls back to the default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
