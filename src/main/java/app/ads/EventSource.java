// Stand-in for the ad SDK's event source: its dispatcher sends events to the publisher webview.
package app.ads;

/**
 * dispatcher is null until assigned; nothing here sets it.
 */
public final class EventSource {
    public AdCallbackAdapter dispatcher;
}
