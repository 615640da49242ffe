// Stand-in for the dependency-injection module that provides the SDK version info.
package app.ads;

import com.google.android.gms.internal.ads.zzcgz;

public interface VersionModule {
    /**
     * Gives the version info of the SDK.
     */
    zzcgz provideVersion();
}
