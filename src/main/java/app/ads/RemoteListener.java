// Stand-in for the ad SDK's holder of a remote completion callback.
package app.ads;

import android.os.RemoteException;

public final class RemoteListener {
    /**
     * Stays null until set. notifyComplete may throw RemoteException.
     */
    public Callback callback;

    /** The remote side's completion callback. */
    public interface Callback {
        void notifyComplete() throws RemoteException;
    }
}
