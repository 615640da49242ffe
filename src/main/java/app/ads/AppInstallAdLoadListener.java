// Stand-in for the ad SDK's app-install ad load listener; app/ads uses it by name only.
package app.ads;

/**
 * Marker type with no methods; only its name is referenced here.
 */
public interface AppInstallAdLoadListener {
}
