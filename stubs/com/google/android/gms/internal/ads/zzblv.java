// Stand-in for the ad service's native ad options parcel. app/ads only passes it on, so it carries no fields.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzblv implements Parcelable {
    public static final Parcelable.Creator<zzblv> CREATOR = new Parcelable.Creator<zzblv>() {
        @Override
        public zzblv createFromParcel(Parcel in) {
            return new zzblv();
        }

        @Override
        public zzblv[] newArray(int size) {
            return new zzblv[size];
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
