// Stand-in for the Google Mobile Ads AdError: an error code, message and domain.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zzbcz;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** The error in the form the ad service hands to its binder listeners. */
    public zzbcz zza() {
        return new zzbcz(code, message, domain);
    }
}
