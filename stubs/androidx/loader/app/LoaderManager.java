// Stand-in for AndroidX LoaderManager: loads on a worker thread, delivers on the main thread.
package androidx.loader.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.loader.content.Loader;

/**
 * The loaders of one activity. Each loader runs on the thread "loader"; its data goes to the
 * callbacks' onLoadFinished on the main thread. When the activity is destroyed, loaders whose data
 * was delivered are reset: onLoaderReset is called and the data released.
 */
public class LoaderManager {

    /** Loader callbacks: one creates the loader, one receives its data, one is told it is gone. */
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private static final Map<Activity, LoaderManager> managers = new WeakHashMap<>();

    private final SparseArray<Entry<?>> entries = new SparseArray<>();
    private final HandlerThread worker = new HandlerThread("loader");
    private final Handler background;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    /** The loader manager of host. */
    public static <T extends Activity> LoaderManager getInstance(T host) {
        LoaderManager manager = managers.get(host);
        if (manager == null) {
            manager = new LoaderManager(host);
            managers.put(host, manager);
        }
        return manager;
    }

    private LoaderManager(Activity host) {
        worker.start();
        background = new Handler(worker.getLooper());
        host.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                managers.remove(activity);
                destroy();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /** Starts loader id made by callbacks.onCreateLoader, unless it exists already; returns the loader. */
    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        // Unlike AndroidX, an existing loader keeps its first callbacks, and its data is not
        // handed again to the callbacks passed here.
        Entry<D> entry = (Entry<D>) entries.get(id);
        if (entry == null) {
            entry = new Entry<>(callbacks.onCreateLoader(id, args), callbacks);
            entries.put(id, entry);
            final Entry<D> started = entry;
            // Loading starts at once, unlike AndroidX, which starts loaders only while the
            // activity is started.
            background.post(() -> {
                D data = started.loader.loadInBackground();
                main.post(() -> deliver(started, data));
            });
        }
        return entry.loader;
    }

    private <D> void deliver(Entry<D> entry, D data) {
        if (destroyed) {
            entry.loader.onReleaseResources(data);
            return;
        }
        entry.data = data;
        entry.delivered = true;
        entry.callbacks.onLoadFinished(entry.loader, data);
    }

    private void destroy() {
        destroyed = true;
        worker.quitSafely();
        for (int i = 0; i < entries.size(); i++) {
            reset(entries.valueAt(i));
        }
        entries.clear();
    }

    private <D> void reset(Entry<D> entry) {
        if (entry.delivered) {
            entry.callbacks.onLoaderReset(entry.loader);
            entry.loader.onReleaseResources(entry.data);
        }
    }

    private static final class Entry<D> {
        final Loader<D> loader;
        final LoaderCallbacks<D> callbacks;
        D data;
        boolean delivered;

        Entry(Loader<D> loader, LoaderCallbacks<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
        }
    }
}
