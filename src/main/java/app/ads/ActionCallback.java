// Stand-in for the ad SDK's runnable-like action.
package app.ads;

/**
 * A no-argument, no-result action; callers choose when run() fires.
 */
public interface ActionCallback {
    void run();
}
