// Stand-in for the ad SDK's view-tree visitor of the visibility measurement; app/ads uses it by name only.
package app.ads;

/**
 * Declares no members, so an implementing class needs no methods.
 */
public interface ViewVisitor {
}
