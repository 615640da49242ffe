/*
 * Packs several callback roles into one object, with a kind code set by the constructor that
 * decides how the shared data and handler fields are cast. Kind 1 pairs a callback registry with a
 * result listener: it releases the registry, then forwards each result or error. Kind 2 holds a
 * map and sends it to the received target under the handler string. Kind 0 bridges mediation load
 * callbacks to a channel callback and wraps a loaded native ad mapper on success.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class AdLoadCallback implements MediationAdLoadCallback, ResultListener {
    /**
     * The constructors set only 0, 1 or 2. The value picks the branch in onResult and onError.
     */
    public final int kind;
    public final Object data;
    public final Object handler;

    public AdLoadCallback(Map data) {
        this.kind = 2;
        this.handler = "sendMessageToNativeJs";
        this.data = data;
    }

    @Override
    public void onResult(Object o) {
        // Kind 1 releases the registry before the listener sees the ad. Every other kind takes the
        // default branch, which casts the argument to a message target and sends the map to it.
        switch (kind) {
            case 1:
                LoadedAd lastAd = (LoadedAd) o;
                CallbackRegistry.release((CallbackRegistry) data);
                ((ResultListener) handler).onResult(lastAd);
                break;
            default:
                ((JsMessageTarget) o).sendMessage((String) handler, (Map) data);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only kind 1 reacts to errors; the other kinds drop them.
        switch (kind) {
            case 1:
                CallbackRegistry.release((CallbackRegistry) data);
                ((ResultListener) handler).onError(error);
                break;
            default:
        }
    }

    @Override
    public void onFailure(AdError adError) {
        // The error code reaches the channel; a RemoteException is logged and not rethrown.
        try {
            ((ChannelCallback) handler).onFailedWithCode(adError.zza());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        AdCallbackAdapter o = null;
        UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) obj;

        // A null mapper is reported to the channel as a failure, and the method then returns null
        // instead of an adapter.
        if (unifiedNativeAdMapper == null) {
            AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((ChannelCallback) handler).onFailedWithMessage("Adapter returned null.");
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        } else {
            try {
                ((ChannelCallback) handler).onLoaded(new NativeAdWrapper(unifiedNativeAdMapper));
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            // The adapter returned to the mediation layer wraps the stored listener, built with
            // the constant 3.
            o = new AdCallbackAdapter((MediationAdapterListener) data, 3);
        }
        return o;
    }

    public AdLoadCallback(ChannelCallback handler, MediationAdapterListener listener) {
        this.kind = 0;
        this.handler = handler;
        this.data = listener;
    }

    public AdLoadCallback(CallbackRegistry presenter, ResultListener listener) {
        this.kind = 1;
        this.data = presenter;
        this.handler = listener;
    }

    @Override
    public void onFailure(String message) {
        // Wraps the text in an AdError with code 0 and domain "undefined", so string failures
        // reach the same channel call as AdError failures.
        onFailure(new AdError(0, message, "undefined"));
    }
}
