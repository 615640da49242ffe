package gallery;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Size;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads media-store thumbnails off the main thread.
 */
public class ImageLoader {

    public interface BitmapCallback {
        void onBitmapLoaded(int key, Bitmap bmp);
    }

    public final Context context;
    /**
     * Two worker threads, so at most two thumbnails load at a time.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the thumbnail of media-store entry mediaId (of group groupId) at size px (a default
     * size when 0), then hands it to the callback on the main thread with the key
     * (groupId << 16 | mediaId). Nothing is handed on when the entry has no thumbnail.
     */
    public void loadThumbnail(final int groupId, final int mediaId, final int size, final BitmapCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A size of 0 or less falls back to a 256 px square.
                int px = size > 0 ? size : 256;
                try {
                    final Bitmap bmp = context.getContentResolver().loadThumbnail(
                            ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), mediaId),
                            new Size(px, px), null);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: group 3 and media 42 give 3 << 16 | 42 = 196650; keys stay
                            // distinct only while mediaId fits in 16 bits.
                            callback.onBitmapLoaded(groupId << 16 | mediaId, bmp);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        });
    }
}
