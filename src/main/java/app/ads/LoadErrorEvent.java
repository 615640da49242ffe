// Stand-in for the media-source event dispatcher's load-error event: tells one listener.
package app.ads;

import java.io.IOException;

/**
 * Carries one load-error event so it can be posted as a Runnable and delivered later to a single
 * listener. Every field is final and set in the constructor, so the event reports the load info,
 * media data, error and canceled flag captured when it was built.
 */
public final class LoadErrorEvent implements Runnable {
    private final ExperimentFlag dispatcher;
    private final ListenerHolder.Listener listener;
    private final LoadInfo loadInfo;
    private final MediaData mediaData;
    private final IOException error;
    private final boolean wasCanceled;

    public LoadErrorEvent(ExperimentFlag dispatcher, ListenerHolder.Listener listener, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        // The dispatcher's type and key are read only when run() executes. The key is cast to
        // PeriodId, so a non-null key of any other type throws ClassCastException before the
        // listener is reached. The error and the wasCanceled flag pass through unchanged.
        listener.onLoadError(dispatcher.type, (PeriodId) dispatcher.key, loadInfo, mediaData, error, wasCanceled);
    }
}
