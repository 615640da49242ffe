// Stand-in for the ad SDK's ad loader interface.
package app.ads;

/**
 * Turns one load request into a loaded ad in a single call.
 */
public interface AdLoader {
    LoadedAd load(LoadRequest request);
}
