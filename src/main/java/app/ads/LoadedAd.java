// Stand-in for the ad SDK's loaded ad; app/ads uses it by name only.
package app.ads;

/**
 * Has no methods; it is passed on only as a type.
 */
public interface LoadedAd {
}
