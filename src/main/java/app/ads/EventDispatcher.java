// Stand-in for the ad service client's event dispatcher: a context and the event handlers by key.
package app.ads;

import java.util.Map;

/**
 * The handlers map is kept as given and raw-typed, so keys and values are unchecked.
 */
public final class EventDispatcher {
    public final ServiceContext context;
    public final Map handlers;

    public EventDispatcher(ServiceContext context, Map handlers) {
        this.context = context;
        this.handlers = handlers;
    }
}
