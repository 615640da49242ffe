// Stand-in for the ad service's error parcel: code, message and domain of an AdError.
package com.google.android.gms.internal.ads;

public final class zzbcz {
    public final int code;
    public final String message;
    public final String domain;

    public zzbcz(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
