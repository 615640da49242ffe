// Stand-in for the ad SDK's bridge that sends serialized events to the publisher webview.
package app.ads;

public interface EventBridge {
    /**
     * Takes an already serialized event string, such as AdEvent.serialize output.
     */
    void sendEvent(String event);
}
