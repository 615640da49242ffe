// Stand-in for the ad SDK's binder interface of an adapter's view-based ad; app/ads uses it by name only.
package app.ads;

/**
 * Has no methods of its own; it travels as its binder.
 */
public interface ViewAdHandle extends android.os.IInterface {
}
