/*
 * Server side of a binder interface for mediation adapters. Each incoming transaction code is
 * decoded here, its arguments are read from the parcel in a fixed order, and they are passed to
 * abstract methods that a subclass implements. Every handled code writes a no-exception marker to
 * the reply, followed by the result for queries. Unknown codes return false. Listener and callback
 * binders resolve to the local object when one exists in this process, and to a proxy otherwise.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.RemoteHandle;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzbya;

/**
 * Abstract class: the switch below only decodes arguments and encodes replies, and every ad
 * operation is left to the concrete adapter.
 */
public abstract class MediationAdapterStub extends BinderStub implements MediationAdapter {
    public MediationAdapterStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // Code 1 loads a sized ad. It reads the handle, ad size, request, one string and
                // an optional listener binder, in that order.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdl adSize = ParcelUtils.readParcelable(parcel, zzbdl.CREATOR);
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null binder leaves the listener null, so the adapter method may receive no
                // listener.
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    // queryLocalInterface returns the listener itself when it lives in this
                    // process, which avoids a proxy round trip. Otherwise calls go through the
                    // proxy.
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadSizedAd(handle, adSize, request, readString, listener);
                // The marker is written only after the call returns. If the call throws, the
                // exception propagates and the marker is never written.
                reply.writeNoException();
                break;
            }
            case 2: {
                // Code 2 returns the adapter's handle. The marker comes first and the binder after
                // it, which matches the order the caller reads them.
                RemoteHandle handle = getAdHandle();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, handle);
                break;
            }
            case 3: {
                // Code 3 uses the code 1 layout without the ad size.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadAd(handle, request, readString, listener);
                reply.writeNoException();
                break;
            }
            case 4:
                // Codes 4 and 5 take no arguments and reply with only the marker.
                showAd();
                reply.writeNoException();
                break;
            case 5:
                destroy();
                reply.writeNoException();
                break;
            case 6: {
                // Code 6 uses the code 1 layout with a second string read after the first and
                // before the listener.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdl adSize = ParcelUtils.readParcelable(parcel, zzbdl.CREATOR);
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadSizedAdWithExtras(handle, adSize, request, readString, readString2, listener);
                reply.writeNoException();
                break;
            }
            case 7: {
                // Code 7 uses the code 3 layout with a second string placed before the listener.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadAdWithExtras(handle, request, readString, readString2, listener);
                reply.writeNoException();
                break;
            }
            case 8:
                // Codes 8 and 9 take no arguments and reply with only the marker.
                pause();
                reply.writeNoException();
                break;
            case 9:
                resume();
                reply.writeNoException();
                break;
            case 10:
                // Code 10 reads the handle, request, a string, an event listener and a second
                // string. Java evaluates arguments left to right, so the reads happen in the order
                // they were written.
                initialize(RemoteHandle.Stub.asInterface(parcel.readStrongBinder()), ParcelUtils.readParcelable(parcel, zzbdg.CREATOR), parcel.readString(),
                        AdEventListener.asInterface(parcel.readStrongBinder()), parcel.readString());
                reply.writeNoException();
                break;
            case 11:
                // Code 11 reads a request and one string.
                loadRequest(ParcelUtils.readParcelable(parcel, zzbdg.CREATOR), parcel.readString());
                reply.writeNoException();
                break;
            case 12:
                showVideo();
                reply.writeNoException();
                break;
            case 13: {
                // Code 13 sends the boolean as an int after the marker: 1 for true, 0 for false.
                int initialized = isInitialized() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                reply.writeInt(initialized);
                break;
            }
            case 14: {
                // Code 14 reads the code 7 layout, then native ad options and a string list. Both
                // are read inside the argument list, after the listener.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadNativeAd(handle, request, readString, readString2, listener, ParcelUtils.readParcelable(parcel, zzblv.CREATOR), parcel.createStringArrayList());
                reply.writeNoException();
                break;
            }
            case 15:
                // Codes 15 and 16 reach no adapter method and always reply with a null binder.
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, null);
                break;
            case 16:
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, null);
                break;
            case 17: {
                // Codes 17, 18 and 19 each return a bundle, written as a parcelable after the
                // marker.
                Bundle bundle = getAdapterInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle);
                break;
            }
            case 18: {
                Bundle bundle = getInterstitialInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle);
                break;
            }
            case 19: {
                Bundle bundle = getExtras();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle);
                break;
            }
            case 20:
                // Code 20 reads a request followed by two strings.
                loadRequestWithExtras(ParcelUtils.readParcelable(parcel, zzbdg.CREATOR), parcel.readString(), parcel.readString());
                reply.writeNoException();
                break;
            case 21:
                // Code 21 passes a single handle to the adapter's show method.
                showWithContext(RemoteHandle.Stub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                break;
            case 22: {
                // Code 22 always replies 0, meaning false, without consulting the adapter.
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                reply.writeInt(0);
                break;
            }
            case 23:
                // Code 23 reads a handle, an event listener and a string list.
                initializeWithContext(RemoteHandle.Stub.asInterface(parcel.readStrongBinder()), AdEventListener.asInterface(parcel.readStrongBinder()),
                        parcel.createStringArrayList());
                reply.writeNoException();
                break;
            case 24: {
                // Codes 24, 26, 27 and 36 each write a binder returned by the adapter after the
                // marker.
                ControllerHandle controller = getController();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, controller);
                break;
            }
            case 25: {
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                // Code 25 reads an int and treats any nonzero value as true, so 2 also enables the
                // mode.
                setImmersiveMode(parcel.readInt() != 0);
                reply.writeNoException();
                break;
            }
            case 26: {
                CustomAdHandle customAd = getCustomAd();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, customAd);
                break;
            }
            case 27: {
                MapperHandle mapper = getMapper();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, mapper);
                break;
            }
            case 28: {
                // Code 28 loads a rewarded ad using the code 3 layout.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadRewardedAd(handle, request, readString, listener);
                reply.writeNoException();
                break;
            }
            case 30:
                // Code 30 passes a single handle to show the rewarded ad.
                showRewardedAd(RemoteHandle.Stub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                break;
            case 31: {
                // Code 31 resolves an initialization callback binder the same way as listeners do,
                // then reads a typed list of zzbrv entries with their creator.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                IBinder readStrongBinder = parcel.readStrongBinder();
                AdapterInitializationCallback callback = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
                    callback = localInterface instanceof AdapterInitializationCallback
                            ? (AdapterInitializationCallback) localInterface
                            : new AdapterInitializationCallbackProxy(readStrongBinder);
                }
                initializeAdapter(handle, callback, parcel.createTypedArrayList(zzbrv.CREATOR));
                reply.writeNoException();
                break;
            }
            case 32: {
                // Code 32 uses the code 3 layout for a rewarded interstitial.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadRewardedInterstitialAd(handle, request, readString, listener);
                reply.writeNoException();
                break;
            }
            case 33: {
                // Codes 33 and 34 return version info as a parcelable.
                zzbya versionInfo = getVersionInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, versionInfo);
                break;
            }
            case 34: {
                zzbya versionInfo = getSdkVersionInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, versionInfo);
                break;
            }
            case 35: {
                // Code 35 uses the code 6 layout, with ad size and two strings.
                RemoteHandle handle = RemoteHandle.Stub.asInterface(parcel.readStrongBinder());
                zzbdl adSize = ParcelUtils.readParcelable(parcel, zzbdl.CREATOR);
                zzbdg request = ParcelUtils.readParcelable(parcel, zzbdg.CREATOR);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                IBinder readStrongBinder = parcel.readStrongBinder();
                MediationAdapterListener listener = null;
                if (readStrongBinder != null) {
                    IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    if (localInterface instanceof MediationAdapterListener) {
                        listener = (MediationAdapterListener) localInterface;
                    } else {
                        listener = new MediationAdapterListenerProxy(readStrongBinder);
                    }
                }
                loadInterscrollerAd(handle, adSize, request, readString, readString2, listener);
                reply.writeNoException();
                break;
            }
            case 36: {
                ViewAdHandle viewAd = getViewAd();
                reply.writeNoException();
                ParcelUtils.writeBinder(reply, viewAd);
                break;
            }
            case 37:
                // Code 37 passes a single handle to show an app open ad.
                showAppOpenAd(RemoteHandle.Stub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                break;
            default:
                // Any code with no case, 29 included, returns false and touches neither parcel.
                return false;
        }
        return true;
    }
}
