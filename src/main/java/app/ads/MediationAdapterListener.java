// Stand-in for the ad service's mediation adapter listener binder interface: the ad events an
// adapter reports.
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcz;

/**
 * Each event is a binder call when it comes through the proxy, so any of them may throw
 * RemoteException.
 */
public interface MediationAdapterListener extends IInterface {
    void onAdClosed() throws RemoteException;

    void onAdFailedToShowWithError(zzbcz error) throws RemoteException;

    void onAdFailedToShowWithMessage(String message) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onVideoEnd() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoPlay() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;
}
