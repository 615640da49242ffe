// Stand-in for the ad SDK's unified native ad load listener; app/ads uses it by name only.
package app.ads;

/**
 * Has no methods; it is passed on only as a type.
 */
public interface UnifiedAdLoadListener {
}
