// Stand-in for the ad SDK's wrapper that hands an adapter's native ad mapper to the ad service.
package app.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Holds the adapter's mapper so it can be handed to the ad service.
 */
public final class NativeAdWrapper {
    public final UnifiedNativeAdMapper mapper;

    public NativeAdWrapper(UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
