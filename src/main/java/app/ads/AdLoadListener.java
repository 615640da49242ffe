// Stand-in for the ad SDK's listener that ties an ad loader to its callback.
package app.ads;

/**
 * Pairs an ad loader with its callback adapter; both are fixed at construction.
 */
public final class AdLoadListener {
    public final AdLoaderImpl loader;
    public final AdCallbackAdapter callback;

    public AdLoadListener(AdLoaderImpl loader, AdCallbackAdapter callback) {
        this.loader = loader;
        this.callback = callback;
    }
}
