// Stand-in for the ad service's internal service access: zzr() gives it, and zzg(handle) finishes
// the measurement session of the wrapped view. This app runs no measurement session, so there is
// none to finish.
package com.google.android.gms.ads.internal;

import app.wrapper.RemoteHandle;

public final class zzt {
    private static final zzt INSTANCE = new zzt();

    public static zzt zzr() {
        return INSTANCE;
    }

    public void zzg(RemoteHandle handle) {
    }
}
