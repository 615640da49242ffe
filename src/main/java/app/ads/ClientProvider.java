/*
 * Factory that creates a new event dispatcher on each get call, from the service context and the
 * event handler map supplied by its two sources.
 */
package app.ads;

import java.util.Map;

public final class ClientProvider implements DependencyFactory<EventDispatcher> {
    public final DependencySource<ServiceContext> contextProvider;
    public final DependencySource<Map<EventKey, EventHandler>> handlersProvider;

    public ClientProvider(DependencySource<ServiceContext> contextProvider, DependencySource<Map<EventKey, EventHandler>> handlersProvider) {
        this.contextProvider = contextProvider;
        this.handlersProvider = handlersProvider;
    }

    @Override
    public final EventDispatcher get() {
        ServiceContext context = this.contextProvider.get();
        // The handlers source is cast to MapFactory, so it must be that type or get throws a
        // ClassCastException.
        Map map = ((MapFactory) this.handlersProvider).get();
        return new EventDispatcher(context, map);
    }
}
