// Stand-in for Glide's RequestBuilder: decodes an image file, or a frame of a video file, off the
// main thread and shows it in an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * T only names what the caller asked for; either way the view gets a Bitmap.
 */
public class RequestBuilder<T> {
    /** Decoded size, in pixels of the shorter side, while the view has no size yet. */
    private static final int DEFAULT_SIZE = 512;
    private static final ExecutorService DECODER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-decoder");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view (main thread only), so a reused view shows its newest image. */
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();

    private String path;

    public RequestBuilder<T> load(String source) {
        // Only local files are read, so a URL is taken as a path; Glide fetches http(s) URLs.
        path = source.startsWith("file://") ? source.substring("file://".length()) : source;
        return this;
    }

    /** A file Uri. */
    public RequestBuilder<T> load(Uri uri) {
        path = uri.getPath();
        return this;
    }

    public void into(ImageView view) {
        LATEST.put(view, this);
        int size = Math.max(view.getWidth(), view.getHeight());
        // Glide waits for layout to learn the size; this uses DEFAULT_SIZE instead.
        int target = size > 0 ? size : DEFAULT_SIZE;
        // This decodes every time; Glide serves repeats from its caches.
        DECODER.execute(() -> {
            Bitmap bitmap = decode(path, target);
            MAIN.post(() -> {
                if (LATEST.get(view) == this) {
                    LATEST.remove(view);
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                }
            });
        });
    }

    /** Returns null when the file is neither an image nor a video with a frame. */
    private static Bitmap decode(String path, int target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            options.inSampleSize = 1;
            // Halve while the shorter side stays at least the target size
            while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= target) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            float scale = (float) target / Math.min(frame.getWidth(), frame.getHeight());
            if (scale >= 1) {
                return frame;
            }
            return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                    Math.round(frame.getHeight() * scale), true);
        } catch (Exception e) {
            return null;
        }
    }
}
