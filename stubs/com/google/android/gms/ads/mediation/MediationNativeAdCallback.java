// Stand-in for the Google Mobile Ads mediation native callback: leaving the app and video events.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onAdLeftApplication();

    void onVideoComplete();

    void onVideoMute();

    void onVideoPause();

    void onVideoPlay();

    void onVideoUnmute();
}
