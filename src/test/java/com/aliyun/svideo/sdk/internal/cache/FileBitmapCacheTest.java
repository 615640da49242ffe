/*
 * Robolectric tests for a file-backed bitmap cache. saveBitmap writes a JPEG and returns its path.
 * put records a path under a key, getBitmap decodes the recorded file, and clear deletes files and
 * forgets keys. Each test uses a temporary folder.
 */
package com.aliyun.svideo.sdk.internal.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileBitmapCacheTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A small solid bitmap, so the encoded JPEG is not empty and the decoded width can be checked
     * as 8.
     */
    static Bitmap square(int color) {
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        return bmp;
    }

    @Test
    public void savesRecordsReadsAndClears() {
        FileBitmapCache<String> cache = new FileBitmapCache<>(tmp.getRoot().getPath());
        String path = cache.saveBitmap("a", square(Color.RED));
        // The file is named after the key with ".jpeg", inside the cache folder.
        assertEquals(new File(tmp.getRoot(), "a.jpeg").getPath(), path);
        assertTrue(new File(path).length() > 0);
        // Saving does not record the path; only put does.
        assertFalse(cache.contains("a"));
        assertNull(cache.getBitmap("a"));

        cache.put("a", path);
        cache.put("a", cache.saveBitmap("b", square(Color.BLUE)));
        // A null path is not recorded under its key.
        cache.put("c", null);
        assertFalse(cache.contains("c"));
        Bitmap read = cache.getBitmap("a");
        assertNotNull(read);
        assertEquals(8, read.getWidth());

        // After clear, "a" is forgotten and a.jpeg is deleted, but b.jpeg, recorded under "a" by
        // the second put, stays on disk.
        cache.clear();
        assertFalse(new File(path).exists());
        assertTrue(new File(tmp.getRoot(), "b.jpeg").exists());
        assertFalse(cache.contains("a"));
    }

    @Test
    public void nullBitmapFailedWriteAndMissingFileGiveNull() {
        FileBitmapCache<String> cache = new FileBitmapCache<>(new File(tmp.getRoot(), "missing").getPath());
        // A null bitmap yields null; so does a write into a folder that does not exist.
        assertNull(cache.saveBitmap("a", null));
        assertNull(cache.saveBitmap("a", square(Color.RED)));
        // A path is recorded for a file that was never written, so reading it gives null.
        cache.put("gone", new File(tmp.getRoot(), "gone.jpeg").getPath());
        assertNull(cache.getBitmap("gone"));
    }
}
