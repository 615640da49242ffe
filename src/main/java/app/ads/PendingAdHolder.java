// Stand-in for the ad SDK's holder of the ad being started.
package app.ads;

public final class PendingAdHolder {
    /**
     * Stays null until an ad is set.
     */
    public PendingAd current;
}
