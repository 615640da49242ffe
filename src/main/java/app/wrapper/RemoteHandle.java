// Stand-in for the ad SDK's object wrapper binder interface: an object handed across a binder.
package app.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteHandle extends IInterface {
    /** Local side of a handle; asInterface gives the local handle of a binder, or a handle of the remote one. */
    abstract class Stub extends Binder implements RemoteHandle {
        public Stub() {
            // Registers this object under the interface name, so queryLocalInterface in the same
            // process returns it.
            attachInterface(this, RemoteHandle.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static RemoteHandle asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(RemoteHandle.class.getName());
            // A binder from elsewhere is wrapped in a lambda whose asBinder returns that binder.
            return local instanceof RemoteHandle ? (RemoteHandle) local : () -> binder;
        }
    }
}
