// Stand-in for the ad SDK's listener set entry: a listener and the executor it is called on.
package app.ads;

import java.util.concurrent.Executor;

/**
 * The executor decides the thread, and the listener is always called through it.
 */
public final class ListenerEntry<T> {
    public final T listener;
    public final Executor executor;

    public ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
