// Stand-in for the ad SDK's action applied to each listener of a listener set.
package app.ads;

public interface EventCallback<T> {
    /**
     * Applied once per listener, on that listener's entry executor.
     */
    void accept(T listener);
}
