// Stand-in for the ad SDK's safe-parcel reader. An object is a header field (id 0x4f45) followed by
// its fields; a field header int holds the id in its low 16 bits and the size in its high 16 bits,
// or 0xffff there and the size in the next int.
package app.parcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public final class ParcelReader {
    /** Reads the object header and returns the position where the object ends. */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The size is read before the id check, so an extended size int is consumed either way.
        int size = readSize(parcel, header);
        if ((header & 0xffff) != 0x4f45) {
            throw new BadParcelableException("not an object header: 0x" + Integer.toHexString(header));
        }
        // The end counts from just after the size, e.g. position 8 plus size 40 gives 48.
        int end = parcel.dataPosition() + size;
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("object ends at " + end + " past the parcel's " + parcel.dataSize());
        }
        return end;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumps to the field's declared end, whatever readString itself consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // A field of any id is passed over by its size alone.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("object read to " + parcel.dataPosition() + ", expected end " + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        // Example: header 0x00180003 gives size 0x18 = 24, while 0xffff0003 takes the size from
        // the next int.
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }
}
