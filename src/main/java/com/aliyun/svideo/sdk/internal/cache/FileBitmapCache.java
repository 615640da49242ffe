/*
 * Keeps a map from keys to image file paths, and reads and writes those files as bitmaps.
 * saveBitmap writes a JPEG into the cache directory and returns its path without recording it, so
 * the caller passes that path to put before getBitmap can decode it or clear can delete it. Every
 * method is synchronized on the instance.
 */
package com.aliyun.svideo.sdk.internal.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.common.utils.BitmapUtil;
import com.aliyun.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

/**
 * Save bitmap to the file.
 * If you don't call the clear method to clear the cache data, the cache data will exist forever.
 */
public class FileBitmapCache<K> {

    private String cacheDir;

    /**
     * Holds the first path stored for each key, because put never replaces an existing entry.
     */
    private Hashtable<K, String> pathsByKey;

    public FileBitmapCache(String cacheDir) {
        this.pathsByKey = new Hashtable<K, String>();
        this.cacheDir = cacheDir;
    }

    public synchronized Bitmap getBitmap(K key) {
        // Returns null when the key is unknown, when its path is empty, or when the file is gone
        // or is a directory.
        String imagePath = pathsByKey.get(key);
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (file.exists() && file.isFile()) {
                return BitmapUtil.safeDecodeFile(imagePath, null);
            }
        }
        return null;
    }

    public synchronized String saveBitmap(String key, Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(cacheDir);
        // The file name is the key plus .jpeg, so saving the same key twice writes to the same
        // file. For example, key "a1" in "/c" gives "/c/a1.jpeg".
        builder.append(File.separator).append(key).append(".jpeg");
        try {
            BitmapUtil.generateFileFromBitmap(bmp, builder.toString(), "image/jpeg");
            return builder.toString();
        } catch (IOException e) {
            Log.e("AliYunLog", "Create cache file failed!");
            return null;
        }
    }

    public synchronized void clear() {
        if (pathsByKey != null) {
            for (Map.Entry<K, String> entry : pathsByKey.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    // Deletes only the files recorded through put.
                    FileUtils.deleteFile(entry.getValue());
                }

            }
            pathsByKey.clear();
        }
    }

    public synchronized void put(K key, String value) {
        if (value != null) {
            if (!pathsByKey.containsKey(key)) {
                pathsByKey.put(key, value);
            }
        }
    }

    public synchronized boolean contains(K key) {
        return pathsByKey.containsKey(key);
    }
}
