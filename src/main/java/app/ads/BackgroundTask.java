// Stand-in for the ad SDK's background task interface: a setup step and a reset.
package app.ads;

/**
 * A setup step whose result is returned, plus a reset of that setup.
 */
public interface BackgroundTask {
    Object initializeFlags();

    void reset();
}
