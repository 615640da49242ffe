// Stand-in for AndroidX LoaderManager (shrunk names): loads on a worker thread, delivers on the main thread.
package q0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

import r0.c_2;

/**
 * The loaders of one activity. Each loader runs on the thread "loader"; its data goes to the
 * callbacks' e on the main thread. When the activity is destroyed, loaders whose data was
 * delivered are reset: h is called and the data released.
 */
public class a_2 {

    /** Loader callbacks: j creates the loader, e receives its data, h is told it is gone. */
    public interface a_3<D> {
        c_2<D> j(int id, Bundle args);

        void e(c_2<D> loader, D data);

        void h(c_2<D> loader);
    }

    private static final Map<Activity, a_2> managers = new WeakHashMap<>();

    private final SparseArray<Entry<?>> entries = new SparseArray<>();
    private final HandlerThread worker = new HandlerThread("loader");
    private final Handler background;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    /** The loader manager of host. */
    public static <T extends Activity> a_2 b(T host) {
        a_2 manager = managers.get(host);
        if (manager == null) {
            manager = new a_2(host);
            managers.put(host, manager);
        }
        return manager;
    }

    private a_2(Activity host) {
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

    /** Starts loader id made by callbacks.j, unless it exists already; returns the loader. */
    @SuppressWarnings("unchecked")
    public <D> c_2<D> c(int id, Bundle args, a_3<D> callbacks) {
        Entry<D> entry = (Entry<D>) entries.get(id);
        if (entry == null) {
            entry = new Entry<>(callbacks.j(id, args), callbacks);
            entries.put(id, entry);
            final Entry<D> started = entry;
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
        entry.callbacks.e(entry.loader, data);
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
            entry.callbacks.h(entry.loader);
            entry.loader.onReleaseResources(entry.data);
        }
    }

    private static final class Entry<D> {
        final c_2<D> loader;
        final a_3<D> callbacks;
        D data;
        boolean delivered;

        Entry(c_2<D> loader, a_3<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
        }
    }
}
