// Stand-in for the ad SDK's result callback of an async step. Listeners that only take results keep
// the default onError, which ignores the error.
package app.ads;

public interface ResultListener {
    /**
     * Called once with the step's result.
     */
    void onResult(Object result);

    default void onError(Throwable error) {
    }
}
