// Stand-in for the ad service's ad size parcel. app/ads only passes it on, so it carries no fields.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbdl implements Parcelable {
    public static final Parcelable.Creator<zzbdl> CREATOR = new Parcelable.Creator<zzbdl>() {
        @Override
        public zzbdl createFromParcel(Parcel in) {
            return new zzbdl();
        }

        @Override
        public zzbdl[] newArray(int size) {
            return new zzbdl[size];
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
