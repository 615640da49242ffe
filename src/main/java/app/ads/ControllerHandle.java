// Stand-in for the ad SDK's binder interface of an adapter's video controller; app/ads uses it by name only.
package app.ads;

/**
 * Binder interface that adds no methods; only its name is referenced here.
 */
public interface ControllerHandle extends android.os.IInterface {
}
