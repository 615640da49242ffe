// Stand-in for the binder proxy of the adapter initialization callback: it holds the remote binder.
package app.ads;

import android.os.IBinder;

public final class AdapterInitializationCallbackProxy extends BaseProxy implements AdapterInitializationCallback {
    public AdapterInitializationCallbackProxy(IBinder remote) {
        // This descriptor must equal the remote stub's interface token, which each call is checked
        // against.
        super(remote, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }
}
