// Stand-in for the ad SDK's flag definitions: the two flags app/ads reads. Their keys and defaults
// are not in the app; these are the stand-in's own.
package app.ads;

public final class Flags {
    public static final ExperimentFlag<String> FIRST_FLAG = ExperimentFlag.ofString("first_flag", "");
    /**
     * Click-through notice stays off unless a stored value turns it on.
     */
    public static final ExperimentFlag<Boolean> NOTIFY_CLICK_THROUGH = ExperimentFlag.ofBoolean("notify_click_through", false);
}
