/*
 * Holds two untyped references whose meaning depends on how the object is used. run treats them as
 * an event source and the event to dispatch. onHtmlLoaded treats them as a native JS bridge and an
 * ad metadata map. The Context constructor stores the application context and a handler bridge
 * that points back to this sender.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class WebMessageSender implements ActionCallback, StateCallback {
    public final Object primary;
    public final Object secondary;

    public WebMessageSender(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        ((EventSource) primary).dispatcher.dispatchEvent((AdEvent) secondary);
    }

    public WebMessageSender(Context context, Handler handler, ChangeListener listener) {
        // Keeping the application context instead of the passed context avoids holding on to a
        // shorter-lived one.
        primary = context.getApplicationContext();
        secondary = new HandlerCallbackBridge(this, handler, listener);
    }

    @Override
    public void onHtmlLoaded(boolean webLiteFriendly) {
        NativeJsBridge bridge = (NativeJsBridge) primary;
        Map adMetadata = (Map) secondary;
        Objects.requireNonNull(bridge);
        HashMap message = new HashMap<>();
        message.put("messageType", "htmlLoaded");
        message.put("", (String) adMetadata.get(""));
        // The message has the fixed type htmlLoaded plus one metadata entry copied over under the
        // same key.
        bridge.messenger.sendMessage("sendMessageToNativeJs", message);
    }
}
