// Stand-in for the ad SDK's ad metadata handed to metadata listeners; app/ads uses it by name only.
package app.ads;

/**
 * Marker type with no methods; only its name is referenced here.
 */
public interface AdMetadata {
}
