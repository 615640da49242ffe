// Stand-in for the ad SDK's listener of changes reported through a handler; app/ads uses it by name only.
package app.ads;

/**
 * Marker type with no methods; only its name is referenced here.
 */
public interface ChangeListener {
}
