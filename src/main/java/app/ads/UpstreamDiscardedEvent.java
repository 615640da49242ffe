// Stand-in for the media-source event dispatcher's upstream-discarded event: tells one listener.
package app.ads;

/**
 * Delivers one upstream-discarded event to one listener. It carries only the media data, with no
 * load info or error.
 */
public final class UpstreamDiscardedEvent implements Runnable {
    private final ExperimentFlag dispatcher;
    private final ListenerHolder.Listener listener;
    private final MediaData mediaData;

    public UpstreamDiscardedEvent(ExperimentFlag dispatcher, ListenerHolder.Listener listener, MediaData mediaData) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaData = mediaData;
    }

    @Override
    public void run() {
        // As with the other events, the dispatcher's key must be null or a PeriodId, or the cast
        // throws before the listener is called.
        listener.onUpstreamDiscarded(dispatcher.type, (PeriodId) dispatcher.key, mediaData);
    }
}
