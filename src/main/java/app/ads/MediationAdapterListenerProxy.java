// Stand-in for the binder proxy of the mediation adapter listener: each event is one call to the
// remote listener. The remote side is not part of the app, so the call codes are this stand-in's
// own: the methods' order below, from 1.
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcz;

/**
 * Each event's call code is its place in the method order below, counting from 1.
 */
public final class MediationAdapterListenerProxy extends BaseProxy implements MediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder remote) {
        // This descriptor has to match the one the remote listener checks.
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public void onAdClosed() throws RemoteException {
        call(1, obtainData());
    }

    @Override
    public void onAdFailedToShowWithError(zzbcz error) throws RemoteException {
        // The remote side reads code, message and domain in exactly this order.
        Parcel data = obtainData();
        data.writeInt(error.code);
        data.writeString(error.message);
        data.writeString(error.domain);
        // Code 2 goes with the error that carries three fields. Code 3 goes with the message-only
        // form.
        call(2, data);
    }

    @Override
    public void onAdFailedToShowWithMessage(String message) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(message);
        call(3, data);
    }

    @Override
    public void onAdLeftApplication() throws RemoteException {
        call(4, obtainData());
    }

    @Override
    public void onAdOpened() throws RemoteException {
        call(5, obtainData());
    }

    @Override
    public void onVideoEnd() throws RemoteException {
        call(6, obtainData());
    }

    @Override
    public void onVideoPause() throws RemoteException {
        call(7, obtainData());
    }

    @Override
    public void onVideoPlay() throws RemoteException {
        call(8, obtainData());
    }

    @Override
    public void onAdClicked() throws RemoteException {
        call(9, obtainData());
    }

    @Override
    public void onAdImpression() throws RemoteException {
        call(10, obtainData());
    }
}
