// Stand-in for the ad SDK's banner ad load listener; app/ads uses it by name only.
package app.ads;

/**
 * Marker type with no methods; only its name is referenced here.
 */
public interface BannerAdLoadListener {
}
