// Stand-in for the ad SDK's flag store. AdCallbackAdapter.initializeFlags sets it up once; it keeps
// the values stored in the flag preferences and reloads them when those change. get() resolves a
// flag: the stored value once a resolver is installed, the default before.
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;

import java.util.Collections;
import java.util.Map;

public final class FlagStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock = new Object();
    public final ConditionVariable initDone = new ConditionVariable();
    public volatile boolean initialized;
    public boolean initializing;
    public Context context;
    public Bundle metaData;
    public SharedPreferences preferences;
    /**
     * Starts empty and is swapped whole, never edited, so readers see one snapshot.
     */
    public volatile Map<String, ?> values = Collections.emptyMap();

    public void reload() {
        // Replaced wholesale on each change; the map from getAll is not modified.
        values = preferences.getAll();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        reload();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ExperimentFlag<T> flag) {
        return (T) flag.resolve();
    }
}
