// Stand-in for the ad SDK's loader factory interface: makes a loaded ad from a request.
package app.ads;

public interface LoaderFactory {
    /**
     * Gives the loaded ad made for this request.
     */
    LoadedAd loadAd(LoadRequest request);
}
