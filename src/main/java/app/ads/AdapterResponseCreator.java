/*
 * Rebuilds an adapter response from a parcel. It reads the header to find the end position, walks
 * the tagged fields up to that end keeping one string and one bundle, and builds a zzbrv from
 * them.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.internal.ads.zzbrv;

public final class AdapterResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String str = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field 1 holds the string, field 2 the bundle; anything else is skipped.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                bundle = ParcelReader.readBundle(parcel, readInt);
            }
        }
        // The check runs after the loop, once every field has been consumed.
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzbrv(str, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array, so callers get zzbrv[] rather than Object[].
        return new zzbrv[size];
    }
}
