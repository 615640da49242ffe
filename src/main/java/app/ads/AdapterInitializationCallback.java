// Stand-in for the ad SDK's adapter initialization callback binder interface; app/ads uses it by name only.
package app.ads;

/**
 * Binder interface that adds no methods; only its name is referenced here.
 */
public interface AdapterInitializationCallback extends android.os.IInterface {
}
