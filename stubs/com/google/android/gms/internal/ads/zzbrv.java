// Stand-in for the ad service's adapter configuration parcel: a name and a bundle, read by
// AdapterResponseCreator.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcelable;

import app.ads.AdapterResponseCreator;

public final class zzbrv {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzbrv> CREATOR = new AdapterResponseCreator();

    public final String name;
    public final Bundle extras;

    public zzbrv(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }
}
