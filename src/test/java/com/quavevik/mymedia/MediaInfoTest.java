/*
 * Writes a fully filled MediaInfo to a Parcel, reads it back through CREATOR and checks that each
 * field survives. It then checks equals: the copy must match, and a blank instance with another
 * groupId must not.
 */
package com.quavevik.mymedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {

    @Test
    public void parcelRoundTripKeepsEveryFieldAndEqualityIsByGroup() {
        MediaInfo info = new MediaInfo();
        info.filePath = "/v/a.mp4";
        info.title = "a";
        info.mimeType = "video/mp4";
        info.thumbnailPath = "/v/a.jpg";
        // 1L << 33 is 8589934592, above Integer.MAX_VALUE, so the check fails if size passes
        // through the parcel as an int.
        info.size = 1L << 33;
        info.width = 640;
        info.groupId = 7;
        info.dateAdded = 1700000000L;
        info.selected = true;
        info.rotation = 90;
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without rewinding to 0, createFromParcel would
        // read past the data.
        parcel.setDataPosition(0);
        MediaInfo copy = MediaInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(info.filePath, copy.filePath);
        assertEquals(info.title, copy.title);
        assertEquals(info.mimeType, copy.mimeType);
        assertEquals(info.thumbnailPath, copy.thumbnailPath);
        assertEquals(info.size, copy.size);
        assertEquals(info.width, copy.width);
        assertEquals(info.dateAdded, copy.dateAdded);
        assertTrue(copy.selected);
        assertEquals(info.rotation, copy.rotation);
        assertEquals(info, copy);

        MediaInfo other = new MediaInfo();
        other.groupId = 8;
        assertNotEquals(info, other);
    }
}
