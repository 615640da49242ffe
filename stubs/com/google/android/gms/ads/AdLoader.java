// Stand-in for Google Mobile Ads' AdLoader: serves no native ad; a load ends in onAdFailedToLoad,
// unless a test has handed over the next ad with setNextNativeAdForTest.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    /** Error code of a load that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private static NativeAd nextNativeAdForTest;

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /** Test only: the next loadAd of any AdLoader delivers this ad instead of failing (once). */
    public static synchronized void setNextNativeAdForTest(NativeAd ad) {
        nextNativeAdForTest = ad;
    }

    private static synchronized NativeAd takeNextNativeAd() {
        NativeAd ad = nextNativeAdForTest;
        nextNativeAdForTest = null;
        return ad;
    }

    /** The result arrives on the main thread, as with a real load. */
    public void loadAd(AdRequest request) {
        NativeAd ad = takeNextNativeAd();
        Handler main = new Handler(Looper.getMainLooper());
        if (ad != null && nativeAdListener != null) {
            main.post(() -> nativeAdListener.onNativeAdLoaded(ad));
        } else if (adListener != null) {
            main.post(() -> adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad: the ad service is a stand-in")));
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * Both arguments are ignored here.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        /**
         * Options are dropped here; the SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
