// Stand-in for the ad SDK's custom-format ad as the service delivers it; app/ads uses it by name only.
package app.ads;

/**
 * Marker type with no methods; only its name is referenced here.
 */
public interface CustomFormatAdSource {
}
