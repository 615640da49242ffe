// Stand-in for the ad service's mediation adapter binder interface: the calls MediationAdapterStub
// reads from a transaction and hands to the adapter.
package app.ads;

import android.os.Bundle;

import app.wrapper.RemoteHandle;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzblv;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.ads.zzbya;

import java.util.List;

/**
 * The calls an adapter receives, with handles and listeners passed in as interfaces. Most load
 * calls come as a plain form and a form with an extras string, and sized forms add an ad size
 * argument.
 */
public interface MediationAdapter {
    void loadSizedAd(RemoteHandle handle, zzbdl adSize, zzbdg request, String adUnit, MediationAdapterListener listener);

    /**
     * Takes no arguments and returns a RemoteHandle, in contrast to the load calls, which take
     * one.
     */
    RemoteHandle getAdHandle();

    void loadAd(RemoteHandle handle, zzbdg request, String adUnit, MediationAdapterListener listener);

    void showAd();

    void destroy();

    /**
     * Same arguments as loadSizedAd, plus the extras string placed just before the listener.
     */
    void loadSizedAdWithExtras(RemoteHandle handle, zzbdl adSize, zzbdg request, String adUnit, String extras, MediationAdapterListener listener);

    void loadAdWithExtras(RemoteHandle handle, zzbdg request, String adUnit, String extras, MediationAdapterListener listener);

    void pause();

    void resume();

    /**
     * Reports through an AdEventListener rather than a MediationAdapterListener, and takes extras
     * as the last argument.
     */
    void initialize(RemoteHandle handle, zzbdg request, String adUnit, AdEventListener listener, String extras);

    /**
     * Takes neither a handle nor a listener, only the request and the ad unit.
     */
    void loadRequest(zzbdg request, String adUnit);

    void showVideo();

    boolean isInitialized();

    /**
     * Adds options and a list of asset names to the arguments that loadAdWithExtras takes.
     */
    void loadNativeAd(RemoteHandle handle, zzbdg request, String adUnit, String extras, MediationAdapterListener listener, zzblv options, List<String> assets);

    Bundle getAdapterInfo();

    Bundle getInterstitialInfo();

    Bundle getExtras();

    void loadRequestWithExtras(zzbdg request, String adUnit, String extras);

    void showWithContext(RemoteHandle context);

    /**
     * Takes a list of ad units instead of a single ad unit string.
     */
    void initializeWithContext(RemoteHandle context, AdEventListener listener, List<String> adUnits);

    ControllerHandle getController();

    void setImmersiveMode(boolean immersive);

    CustomAdHandle getCustomAd();

    MapperHandle getMapper();

    void loadRewardedAd(RemoteHandle handle, zzbdg request, String adUnit, MediationAdapterListener listener);

    void showRewardedAd(RemoteHandle context);

    /**
     * Reports through an AdapterInitializationCallback and receives a list of configs.
     */
    void initializeAdapter(RemoteHandle context, AdapterInitializationCallback callback, List<zzbrv> configs);

    void loadRewardedInterstitialAd(RemoteHandle handle, zzbdg request, String adUnit, MediationAdapterListener listener);

    zzbya getVersionInfo();

    /**
     * Has the same return type as getVersionInfo, so only the implementation tells the two results
     * apart.
     */
    zzbya getSdkVersionInfo();

    /**
     * Takes the same arguments in the same order as loadSizedAdWithExtras.
     */
    void loadInterscrollerAd(RemoteHandle handle, zzbdl adSize, zzbdg request, String adUnit, String extras, MediationAdapterListener listener);

    ViewAdHandle getViewAd();

    void showAppOpenAd(RemoteHandle context);
}
