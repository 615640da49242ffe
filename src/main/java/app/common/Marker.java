// Stand-in for the ad SDK's constructor marker argument of generated builders; app/ads uses it by name only.
package app.common;

/**
 * Has no fields or methods; only its type matters where it is passed.
 */
public class Marker {
}
