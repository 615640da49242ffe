// Stand-in for the ad SDK's lookup of the ad services package's context. That package is no part
// of this app, so there is no remote context and callers use their own.
package remote;

import android.content.Context;

public final class RemoteContexts {
    public static Context getRemoteContext(Context context) {
        return null;
    }
}
