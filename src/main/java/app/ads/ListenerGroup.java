// Stand-in for the ad SDK's listener set: dispatch applies an action to each listener on its
// entry's executor.
package app.ads;

import java.util.Set;

public class ListenerGroup<T> {
    private final Set<ListenerEntry<T>> listeners;

    public ListenerGroup(Set<ListenerEntry<T>> listeners) {
        this.listeners = listeners;
    }

    /**
     * Iterates in set order; each listener runs on its own executor, so completion order may
     * differ.
     */
    public void dispatch(EventCallback<T> action) {
        for (ListenerEntry<T> entry : listeners) {
            entry.executor.execute(() -> action.accept(entry.listener));
        }
    }
}
