// Stand-in for the ad service's binder callback of a native mediation load.
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcz;

/**
 * Binder callbacks, each able to throw RemoteException; failure arrives as code or message.
 */
public interface ChannelCallback {
    void onFailedWithCode(zzbcz error) throws RemoteException;

    void onFailedWithMessage(String message) throws RemoteException;

    void onLoaded(NativeAdWrapper ad) throws RemoteException;
}
