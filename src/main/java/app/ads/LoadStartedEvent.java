// Stand-in for the media-source event dispatcher's load-started event: tells one listener.
package app.ads;

/**
 * Holds one load-started event for one listener. Unlike the load-error event, it carries no
 * exception and no canceled flag, only the load info and the media data.
 */
public final class LoadStartedEvent implements Runnable {
    private final ExperimentFlag dispatcher;
    private final ListenerHolder.Listener listener;
    private final LoadInfo loadInfo;
    private final MediaData mediaData;

    public LoadStartedEvent(ExperimentFlag dispatcher, ListenerHolder.Listener listener, LoadInfo loadInfo, MediaData mediaData) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }

    @Override
    public void run() {
        // Type and key come from the dispatcher at run time, not at construction. A key that is
        // neither null nor a PeriodId makes the cast throw, and the listener is then never called.
        listener.onLoadStarted(dispatcher.type, (PeriodId) dispatcher.key, loadInfo, mediaData);
    }
}
