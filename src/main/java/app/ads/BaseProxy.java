// Stand-in for the ad SDK's base binder proxy: a call starts with the interface token and is sent
// to the remote binder, whose reply may carry an exception.
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Call data must start with the interface token; the stub rejects data built any other way.
     */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call; a failed binder call is rethrown unchecked. */
    public void send(int code, Parcel data) {
        try {
            call(code, data);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    protected void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels go back to the pool even on failure; never touch data after send().
            reply.recycle();
            data.recycle();
        }
    }
}
