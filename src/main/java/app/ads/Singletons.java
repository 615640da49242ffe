// Stand-in for the ad SDK's process-wide singletons: the flag store and the flag registry.
package app.ads;

public final class Singletons {
    /**
     * Made once when the class loads. Its store and registry are shared process-wide.
     */
    public static final Singletons instance = new Singletons();

    public final FlagStore flagStore = new FlagStore();
    public final FlagRegistry flagRegistry = new FlagRegistry();
}
