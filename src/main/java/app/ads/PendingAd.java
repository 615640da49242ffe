// Stand-in for the ad SDK's ad waiting to be started.
package app.ads;

/**
 * start() begins the ad that is waiting.
 */
public interface PendingAd {
    void start();
}
