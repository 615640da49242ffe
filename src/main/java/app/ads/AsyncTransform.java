// Stand-in for the ad SDK's asynchronous transform: turns an input into a future result.
package app.ads;

/**
 * Turns any input into a future that holds its result.
 */
public interface AsyncTransform {
    ObservableFuture load(Object input);
}
