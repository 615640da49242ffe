// Stand-in for the ad SDK's bridge that reports changes to a listener through a handler.
package app.ads;

import android.os.Handler;

/**
 * Holds sender, handler and listener as given; changes reach the listener through the handler.
 */
public final class HandlerCallbackBridge {
    public final WebMessageSender sender;
    public final Handler handler;
    public final ChangeListener listener;

    public HandlerCallbackBridge(WebMessageSender sender, Handler handler, ChangeListener listener) {
        this.sender = sender;
        this.handler = handler;
        this.listener = listener;
    }
}
