// Stand-in for the Google Mobile Ads mediation interstitial callback: show failures and leaving the app.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback {
    void onAdFailedToShow(AdError adError);

    void onAdFailedToShow(String message);

    void onAdLeftApplication();
}
