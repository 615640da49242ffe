// Stand-in for the ad service's ad request parcel. app/ads only passes it on, so it carries no fields.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbdg implements Parcelable {
    public static final Parcelable.Creator<zzbdg> CREATOR = new Parcelable.Creator<zzbdg>() {
        @Override
        public zzbdg createFromParcel(Parcel in) {
            return new zzbdg();
        }

        @Override
        public zzbdg[] newArray(int size) {
            return new zzbdg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
