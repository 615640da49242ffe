// Stand-in for the ad SDK's signal service: the parts it is made of.
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgz;

/**
 * Groups what signal collection needs: the signal source, the collector, the request tracker, the
 * request cache, a context and version info. All fields are final and set once, and the
 * constructor does not check them for null.
 */
public final class SignalService {
    public final SignalSource signalSource;
    public final SignalCollector signalCollector;
    public final RequestTracker requestTracker;
    public final Context context;
    public final zzcgz versionInfo;
    public final RequestCache requestCache;

    public SignalService(SignalSource signalSource, SignalCollector signalCollector, RequestTracker requestTracker, Context context, zzcgz versionInfo, RequestCache requestCache) {
        this.signalSource = signalSource;
        this.signalCollector = signalCollector;
        this.requestTracker = requestTracker;
        // The context and version info are stored here as well as in SignalCollector, and the
        // constructor does not require them to be the same objects.
        this.context = context;
        this.versionInfo = versionInfo;
        this.requestCache = requestCache;
    }
}
