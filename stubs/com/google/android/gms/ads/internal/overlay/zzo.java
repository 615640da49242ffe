// Stand-in for the ad SDK's ad overlay listener (type argument only); app/ads uses it by name only.
package com.google.android.gms.ads.internal.overlay;

public interface zzo {
}
