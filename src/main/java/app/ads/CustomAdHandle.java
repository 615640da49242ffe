// Stand-in for the ad SDK's binder interface of an adapter's custom-format ad; app/ads uses it by name only.
package app.ads;

/**
 * Binder interface that adds no methods; only its name is referenced here.
 */
public interface CustomAdHandle extends android.os.IInterface {
}
