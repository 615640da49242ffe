// Stand-in for the Google Mobile Ads mediation banner callback: events a banner adapter reports.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
    void onAdClosed();

    void onAdOpened();

    void onAdLeftApplication();

    void reportAdClicked();

    void reportAdImpression();
}
