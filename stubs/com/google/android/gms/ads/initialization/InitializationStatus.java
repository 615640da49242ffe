// Stand-in for Google Mobile Ads' InitializationStatus: the state of the ad service after start-up.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
