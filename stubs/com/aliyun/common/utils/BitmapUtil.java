// Stand-in for the Aliyun common BitmapUtil: reads and writes bitmap files.
package com.aliyun.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /** Returns null when the file cannot be decoded, also when memory runs out. */
    public static Bitmap safeDecodeFile(String path, BitmapFactory.Options options) {
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Writes bitmap to path as PNG for "image/png", else as JPEG. */
    public static void generateFileFromBitmap(Bitmap bitmap, String path, String mimeType) throws IOException {
        Bitmap.CompressFormat format = "image/png".equals(mimeType) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(format, 90, out)) {
                throw new IOException("Cannot encode bitmap to " + path);
            }
        }
    }
}
