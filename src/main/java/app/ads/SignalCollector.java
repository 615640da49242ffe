// Stand-in for the ad SDK's signal collector: a context and the SDK version info.
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgz;

public final class SignalCollector {
    public final Context context;
    public final zzcgz versionInfo;

    /**
     * Holds the context and version info for collecting signals.
     */
    public SignalCollector(Context context, zzcgz versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }
}
