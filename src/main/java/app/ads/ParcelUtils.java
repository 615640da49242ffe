// Stand-in for the ad SDK's parcel helpers of binder calls: a parcelable travels behind a presence
// int (0 for null), an interface as its binder.
package app.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A null parcelable is written as a single 0 int and nothing more.
 */
public final class ParcelUtils {
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A 0 reads back as null and nothing more is read. Any other value is followed by the
        // object.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flags 0 means no special write options.
        value.writeToParcel(parcel, 0);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        // A null interface goes as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
