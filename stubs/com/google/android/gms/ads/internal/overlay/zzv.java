// Stand-in for the ad service's overlay close listener.
package com.google.android.gms.ads.internal.overlay;

public interface zzv {
    void zzg();
}
