// Stand-in for the ad SDK's ad loader builder: the caller fills context, size and ad unit, and the
// component that hands out the builder supplies build().
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbdl;

/**
 * Set context, adSize and adUnitId before build(); all three start null.
 */
public abstract class AdLoaderBuilder {
    public Context context;
    public zzbdl adSize;
    public String adUnitId;

    /**
     * Supplied by whoever hands out the builder, not by the caller.
     */
    public abstract Built build();

    /** What build() makes: the source of the ad loader controller. */
    public static final class Built {
        public final DependencySource<AdLoaderController> adLoaderSource;

        public Built(DependencySource<AdLoaderController> adLoaderSource) {
            this.adLoaderSource = adLoaderSource;
        }
    }
}
