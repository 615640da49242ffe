// Stand-in for the ad SDK's binder that creates mediation adapters; app/ads uses it by name only.
package app.ads;

/**
 * Marker type with no methods; only its name is referenced here.
 */
public interface AdapterCreator {
}
