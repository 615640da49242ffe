// Stand-in for the media-source event dispatcher's entry: a listener and the handler it is called on.
package app.ads;

import android.os.Handler;

import java.io.IOException;

/**
 * A listener paired with the handler its events are posted to.
 */
public final class ListenerHolder {
    public final Handler handler;
    public final Listener listener;

    public ListenerHolder(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /** Media load events, each with the window index and period id of the dispatcher. */
    public interface Listener {
        void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaData mediaData);

        void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaData mediaData);

        void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaData mediaData);

        /**
         * Adds the IOException and whether the load was canceled.
         */
        void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled);

        /**
         * No load info here: upstream discards carry only media data.
         */
        void onUpstreamDiscarded(int windowIndex, PeriodId periodId, MediaData mediaData);
    }
}
