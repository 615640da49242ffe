// Stand-in for the ad SDK's context of the signal collection tasks; app/ads uses it by name only.
package app.ads;

/**
 * Has no methods; it is passed on only as a type.
 */
public interface SignalContext {
}
