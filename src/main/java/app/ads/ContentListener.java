// Stand-in for the ad SDK's content listener. The one action dispatched to it has no name in app/ads,
// so the method name is this stand-in's own.
package app.ads;

/**
 * Receives the single content event dispatched to content listeners.
 */
public interface ContentListener {
    void onContentEvent();
}
