// Stand-in for the Google Mobile Ads native ad mapper that a mediation adapter returns; app/ads only
// passes it on.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}
