// Stand-in for the Google Mobile Ads mediation load callback: an adapter reports a loaded ad (and
// gets its event callback back) or a failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError adError);

    void onFailure(String message);
}
