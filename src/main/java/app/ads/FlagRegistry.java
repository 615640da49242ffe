// Stand-in for the ad SDK's registry of flag definitions; app/ads uses it by name only.
package app.ads;

/**
 * Empty base class; only its name is referenced here.
 */
public class FlagRegistry {
}
