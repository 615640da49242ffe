// Stand-in for the ad SDK's SDK version info; app/ads uses it by name only.
package com.google.android.gms.internal.ads;

public class zzcgz {
}
