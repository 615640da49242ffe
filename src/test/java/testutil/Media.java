/*
 * Supplies the test host's media side. video encodes a clip with ffmpeg and passes it to register,
 * which reads its figures through probe and hands them to the retriever, extractor and player
 * shadows, keyed by the path string. Store answers media store queries from rows added with add,
 * which probes the same files again. Scanner is a Robolectric shadow and acts only where a test's
 * configuration lists it.
 */
package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test host pieces: real sample videos made by ffmpeg, their metadata handed to Robolectric's
 * media shadows, a media store answering from rows the test gives, and the media scanner's part.
 */
public final class Media {

    /** Runs a program and returns its standard output; fails the test on a non-zero exit. */
    public static String run(String... command) {
        try {
            // Stderr is kept out of the returned text, so probe parses only stdout's key=value
            // lines.
            Process p = new ProcessBuilder(command).redirectErrorStream(false).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                // All output is read before waitFor, so the child cannot stall on a full stdout
                // pipe while the test waits for it to exit.
                for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
            }
            if (p.waitFor() != 0) throw new AssertionError("failed: " + String.join(" ", command));
            return out.toString();
        } catch (Exception e) {
            // Only exceptions, such as an IOException when the program cannot start, are wrapped
            // here; the AssertionError above is an Error and passes through unchanged.
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until done holds, waiting for background work (60 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // Idling first lets results already posted to the main thread land before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // Checked after the condition, so a condition met right at the deadline still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Makes an H.264/AAC mp4 of the given size and length, and registers its metadata. */
    public static File video(File dir, String name, int width, int height, int seconds) {
        File file = new File(dir, name);
        dir.mkdirs();
        // testsrc video at 25 fps plus a 440 Hz tone at 128 kbps; -y overwrites an earlier file of
        // the same name.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100", "-t", String.valueOf(seconds),
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "128k", file.getPath());
        register(file.getPath());
        return file;
    }

    /** Reads a file's streams with ffprobe: width, height, duration (ms), bitrate, frame rate. */
    public static Map<String, String> probe(String path) {
        Map<String, String> info = new HashMap<>();
        String out = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height,r_frame_rate:format=duration,bit_rate", "-of", "default=nw=1", path);
        for (String line : out.split("\n")) {
            int eq = line.indexOf('=');
            // eq > 0 skips lines without '=' or with an empty key; a repeated key keeps its last
            // value.
            if (eq > 0) info.put(line.substring(0, eq), line.substring(eq + 1));
        }
        return info;
    }

    public static long durationMs(String path) {
        // ffprobe gives seconds as text, so "2.000000" becomes 2000.
        return Math.round(Double.parseDouble(probe(path).get("duration")) * 1000);
    }

    /** Hands the file's real metadata to the retriever, extractor and player shadows. */
    public static void register(String path) {
        Map<String, String> info = probe(path);
        long duration = durationMs(path);
        // The shadows match on this DataSource, so the app must open the file by the same path
        // string for these values to apply.
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, info.get("width"));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, info.get("height"));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, info.get("bit_rate"));
        // Rotation is always reported as 0, whatever the file holds.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        String[] rate = info.get("r_frame_rate").split("/");
        MediaFormat video = MediaFormat.createVideoFormat("video/avc",
                Integer.parseInt(info.get("width")), Integer.parseInt(info.get("height")));
        // r_frame_rate is a fraction such as "25/1", which gives 25; integer division drops any
        // remainder, so 30000/1001 would give 29.
        video.setInteger(MediaFormat.KEY_FRAME_RATE, Integer.parseInt(rate[0]) / Integer.parseInt(rate[1]));
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        // Fixed at 128000 whatever the file's real audio bitrate, even for the 24 kbps still.mp4.
        audio.setInteger("bitrate", 128000);
        ShadowMediaExtractor.addTrack(source, video, new byte[0]);
        ShadowMediaExtractor.addTrack(source, audio, new byte[0]);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) duration, 0));
    }

    /**
     * A media store (authority "media") backed by an in-memory SQLite table, so the app's own
     * selections and sort orders apply. Video URIs see only rows of media_type 3.
     */
    public static class Store extends ContentProvider {
        public SQLiteDatabase db;

        public static Store install() {
            return Robolectric.setupContentProvider(Store.class, "media");
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " mime_type TEXT, media_type INTEGER, duration INTEGER, date_added INTEGER,"
                    + " bucket_id INTEGER, bucket_display_name TEXT, album TEXT, _size INTEGER, resolution TEXT)");
            return true;
        }

        /** Adds a row for a file; media type 3 is video, 2 audio, 1 image. */
        public long add(String path, String mime, int mediaType, String folder, long dateAdded) {
            ContentValues v = new ContentValues();
            File file = new File(path);
            v.put("_data", path);
            v.put("_display_name", file.getName());
            v.put("mime_type", mime);
            v.put("media_type", mediaType);
            // Duration is probed only for video rows whose file exists, since ffprobe on a missing
            // file would fail the test.
            v.put("duration", mediaType == 3 && file.exists() ? durationMs(path) : 0);
            v.put("date_added", dateAdded);
            // The same folder name always gives the same bucket id; a null folder gets 0.
            v.put("bucket_id", folder == null ? 0 : folder.hashCode());
            v.put("bucket_display_name", folder);
            v.put("album", folder);
            v.put("_size", file.exists() ? file.length() : 0);
            v.put("resolution", file.exists() && mediaType == 3
                    ? probe(path).get("width") + "x" + probe(path).get("height") : null);
            return db.insert("files", null, v);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath().contains("/video/")) {
                // The caller's selection is wrapped in parentheses so an OR inside it cannot
                // escape the video filter: "a OR b" becomes "media_type = 3 AND (a OR b)".
                selection = "media_type = 3" + (selection == null ? "" : " AND (" + selection + ")");
            }
            // Projection, arguments and sort order pass straight to SQLite, so the app's own ORDER
            // BY decides row order; URIs without "/video/" see every row.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The media scanner's part: reports each scanned file as done, on the caller's thread. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            if (callback == null) return;
            for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }
}
