// Stand-in for the ad SDK's click-through listener.
package app.ads;

/**
 * Called on whatever executor its ListenerGroup entry names.
 */
public interface ClickThroughListener {
    void onClickThrough();
}
