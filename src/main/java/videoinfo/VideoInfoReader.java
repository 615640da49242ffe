/*
 * Reads a video's width, height, duration, bitrate and rotation through MediaMetadataRetriever
 * into a VideoInfo, and shows short toast messages. Each read call creates its own retriever and
 * releases it on every exit path, including failure.
 */
package videoinfo;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.widget.Toast;

import java.io.IOException;

/**
 * Reads a video's metadata and shows short messages.
 */
public class VideoInfoReader {

    /**
     * Returns null when the file cannot be read or lacks a size or duration.
     */
    public static VideoInfo read(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            VideoInfo info = new VideoInfo();
            // A missing key gives null here, and Integer.parseInt(null) throws
            // NumberFormatException; the RuntimeException catch below turns that, or a bad data
            // source, into a null result.
            info.width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // Bitrate and rotation are optional, so a missing value becomes 0 or "0" instead of
            // failing the read.
            info.bitrate = bitrate == null ? 0 : Integer.parseInt(bitrate);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            info.rotation = rotation == null ? "0" : rotation;
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // This runs in finally after both the return and the catch; its IOException is
                // swallowed, so releasing cannot replace the result already chosen.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
