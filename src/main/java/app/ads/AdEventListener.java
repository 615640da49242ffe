// Stand-in for the ad service's event listener binder interface. asInterface gives the local
// listener of a binder, or a handle of the remote one.
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public interface AdEventListener extends IInterface {
    static AdEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(AdEventListener.class.getName());
        // A same-process binder gives the listener itself; any other binder gets a handle whose
        // asBinder() returns it.
        return local instanceof AdEventListener ? (AdEventListener) local : () -> binder;
    }
}
