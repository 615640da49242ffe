// Stand-in for the ad SDK's ad controller: its content and click-through listener sets.
package app.ads;

/**
 * Keeps both listener sets exactly as given; neither is copied nor null-checked.
 */
public final class AdController {
    public final ListenerCollection contentListeners;
    public final ListenerGroup<ClickThroughListener> clickThroughListeners;

    public AdController(ListenerCollection contentListeners, ListenerGroup<ClickThroughListener> clickThroughListeners) {
        this.contentListeners = contentListeners;
        this.clickThroughListeners = clickThroughListeners;
    }
}
