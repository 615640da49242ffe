// Stand-in for the ad SDK's holder of the installed flag resolver; empty until one is installed.
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagResolvers {
    /**
     * Null until a resolver is set; atomic so every thread sees the installed one.
     */
    public static final AtomicReference<FlagResolver> current = new AtomicReference<>();
}
