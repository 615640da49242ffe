/*
 * Drives the folder list and a folder's video screen against a fake media store. setUp builds
 * three real clips once, then, for each test, registers their metadata with the media shadows,
 * installs an empty Store and resets AppSettings.mode to 0. Each test adds store rows, starts
 * FolderList or Videowise, and calls runLoaders so query results reach the screens. It then reads
 * rows through the adapter, or taps a row and checks the next started activity, its extras, or the
 * latest toast.
 */
package com.quavevik.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quavevik.compress.CompressVideo;
import com.quavevik.compress.HDCompressVideo;
import com.quavevik.converter.R;
import com.quavevik.cutvideo.CutVid;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

import settings.AppSettings;
import testutil.Media;

/**
 * Folder list and a folder's videos: loaders over the media store, rows, and the routing of a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderFlowTest {

    /**
     * Class-wide, so the clips made on the first setUp stay on disk for every later test in the
     * class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static File clip, narrow, lowRate;
    Media.Store store;

    @Before
    public void setUp() {
        // Files are built only while clip is still null; later setUps reuse them and skip the
        // ffmpeg encodes.
        if (clip == null) {
            clip = Media.video(tmp.getRoot(), "clip.mp4", 320, 240, 2);
            narrow = Media.video(tmp.getRoot(), "narrow.mp4", 160, 120, 2);
            // Made by a direct ffmpeg call instead of Media.video: black frames and 24 kbps mono
            // audio keep its overall bitrate low, and it is registered only by the loop below.
            lowRate = new File(tmp.getRoot(), "still.mp4");
            Media.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=black:size=320x240:rate=25",
                    "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "2", "-c:v", "libx264",
                    "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:a", "24k", lowRate.getPath());
        }
        // Robolectric resets the media shadows between tests, so all three files are registered
        // again every time even though the files persist.
        for (File f : new File[]{clip, narrow, lowRate}) Media.register(f.getPath());
        // A fresh in-memory store per test, so rows added by one test never reach another.
        store = Media.Store.install();
        // The mode is a static field; resetting it keeps a mode set by one test from leaking into
        // the next.
        AppSettings.mode = 0;
    }

    static void runLoaders() {
        // Drains each live "loader" thread first so loadInBackground runs and posts its result,
        // then the main looper so onLoadFinished delivers it; the reverse order would find nothing
        // to deliver yet. Threads already quit by destroyed screens are skipped.
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if (l.getThread().getName().equals("loader") && l.getThread().isAlive()) shadowOf(l).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row, so a row can be read without
        // laying out the list.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    FolderList folders() {
        FolderList list = Robolectric.setupActivity(FolderList.class);
        runLoaders();
        return list;
    }

    Videowise videos(String album) {
        Videowise screen = Robolectric.buildActivity(Videowise.class,
                new Intent().putExtra("album", album)).setup().get();
        runLoaders();
        return screen;
    }

    static Intent tap(Videowise screen, int position) {
        screen.listView.performItemClick(row(screen.listView, position), position, 0);
        // Null when the tap started no activity, which the refusal test relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void folderListShowsEachFolderWithItsCountAndBackCloses() {
        // Three rows in two folders: Camera holds two, Movies one.
        store.add(clip.getPath(), "video/mp4", 3, "Camera", 1);
        store.add(clip.getPath(), "video/mp4", 3, "Movies", 2);
        store.add(clip.getPath(), "video/mp4", 3, "Camera", 3);
        FolderList list = folders();

        assertEquals(2, list.listView.getAdapter().getCount());
        View first = row(list.listView, 0);
        assertEquals("Camera", text(first, android.R.id.text1));
        assertEquals("2 videos", text(first, android.R.id.text2));
        // The label keeps "videos" even for a count of one.
        assertEquals("1 videos", text(row(list.listView, 1), android.R.id.text2));

        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappingAFolderOpensItsVideos() {
        store.add(clip.getPath(), "video/mp4", 3, "Camera", 1);
        store.add(clip.getPath(), "video/mp4", 3, "Movies", 2);
        FolderList list = folders();

        // Position 1 is Movies, the second folder as listed in the test above.
        list.listView.performItemClick(row(list.listView, 1), 1, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Videowise.class.getName(), next.getComponent().getClassName());
        assertEquals("Movies", next.getStringExtra("album"));
    }

    @Test
    public void videowiseListsTheAlbumNewestFirstWithThumbnailNameAndResolution() throws Exception {
        File frame = new File(tmp.getRoot(), "frame.png");
        // Takes narrow.mp4's first frame as a PNG and registers it as the retriever's frame at
        // time 1 for that path, so a thumbnail can be produced.
        Media.run("ffmpeg", "-y", "-v", "error", "-i", narrow.getPath(), "-frames:v", "1", frame.getPath());
        ShadowMediaMetadataRetriever.addFrame(narrow.getPath(), 1, BitmapFactory.decodeFile(frame.getPath()));
        // Dates 100 and 200 make narrow the newest of the two Camera rows; lowRate sits in Movies
        // and must not appear.
        store.add(clip.getPath(), "video/mp4", 3, "Camera", 100);
        store.add(narrow.getPath(), "video/mp4", 3, "Camera", 200);
        store.add(lowRate.getPath(), "video/mp4", 3, "Movies", 300);
        Videowise screen = videos("Camera");

        assertEquals("Camera", screen.getTitle().toString());
        ListAdapter adapter = screen.listView.getAdapter();
        assertEquals(2, adapter.getCount());
        View newest = row(screen.listView, 0);
        assertEquals("narrow.mp4", text(newest, R.id.name));
        assertEquals("160x120", text(newest, R.id.resolution));
        assertEquals("320x240", text(row(screen.listView, 1), R.id.resolution));
        ImageView thumb = newest.findViewById(R.id.raw_image);
        // The thumbnail arrives after background work, so the main looper is idled until the
        // drawable is set or 60 s pass.
        Media.await(() -> thumb.getDrawable() != null);
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void compressModeOpensCompressVideoWithTheVideosFigures() {
        store.add(clip.getPath(), "video/mp4", 3, "Camera", 1);
        // the test pattern itself needs only ~36 kbps, below its audio: "already compressed"
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.getPath()),
                MediaMetadataRetriever.METADATA_KEY_BITRATE, "1000000");
        AppSettings.mode = 2;
        Videowise screen = videos("Camera");

        Intent sent = tap(screen, 0);
        assertEquals(CompressVideo.class.getName(), sent.getComponent().getClassName());
        // Expected split: 1,000,000 total minus the 128,000 that Media.register fixes for the
        // audio track leaves 872,000 for video, and audio goes out as 128 kbps; fps 25 and
        // rotation 0 also come from register.
        int total = 1000000;
        assertEquals(clip.getPath(), sent.getStringExtra("path"));
        assertEquals("0", sent.getStringExtra("rotation"));
        assertEquals("25", sent.getStringExtra("fps"));
        assertEquals(total - 128000, sent.getIntExtra("videobitrate", -1));
        assertEquals(128, sent.getIntExtra("audiobitrate", -1));
    }

    @Test
    public void foldersKeepAlbumOrderAndSkipUnnamedEmptyAndNonVideoRows() {
        store.add(clip.getPath(), "video/mp4", 3, "beta", 1);
        store.add(clip.getPath(), "video/mp4", 3, "Alpha", 2);
        store.add(clip.getPath(), "video/mp4", 3, "beta", 3);
        // Rows the list must skip: an empty and a null folder name, a path with no file behind it,
        // and an image row.
        store.add(clip.getPath(), "video/mp4", 3, "", 4);
        store.add(clip.getPath(), "video/mp4", 3, null, 5);
        // missing.mp4 is never created, so its store row gets duration 0, size 0 and no
        // resolution.
        store.add(new File(tmp.getRoot(), "missing.mp4").getPath(), "video/mp4", 3, "Gone", 6);
        store.add(clip.getPath(), "image/png", 1, "Pictures", 7);
        FolderList list = folders();

        // Alpha is expected first although beta was added first, and beta's two rows merge into
        // one entry.
        assertEquals(Arrays.asList("Alpha", "beta"), list.folderNames);
        assertEquals(Integer.valueOf(1), list.folderCounts.get("Alpha"));
        assertEquals(Integer.valueOf(2), list.folderCounts.get("beta"));
        // Size 2 shows that none of the skipped rows left a count behind.
        assertEquals(2, list.folderCounts.size());
    }

    @Test
    public void cutHdAndOtherModesRouteByMode() {
        store.add(clip.getPath(), "video/mp4", 3, "Camera", 1);
        Videowise screen = videos("Camera");
        // Each mode is set after the screen is built, so the target is picked at tap time; modes 1
        // and 7 both reach CutVid and 3 reaches HDCompressVideo.
        int[] modes = {1, 3, 7};
        String[] targets = {CutVid.class.getName(), HDCompressVideo.class.getName(), CutVid.class.getName()};
        for (int i = 0; i < modes.length; i++) {
            AppSettings.mode = modes[i];
            Intent sent = tap(screen, 0);
            assertEquals(targets[i], sent.getComponent().getClassName());
            assertEquals(clip.getPath(), sent.getStringExtra("path"));
        }
    }

    @Test
    public void compressModeRefusesNarrowOrLowBitrateVideosWithAToast() {
        // No bitrate override here, so each file's real ffprobe bitrate applies; the later date
        // puts narrow at position 0 and lowRate at 1.
        store.add(narrow.getPath(), "video/mp4", 3, "Camera", 2);
        store.add(lowRate.getPath(), "video/mp4", 3, "Camera", 1);
        AppSettings.mode = 2;
        Videowise screen = videos("Camera");
        for (int position = 0; position < 2; position++) {
            // Cleared before each tap so the latest toast belongs to that tap.
            ShadowToast.reset();
            assertNull(tap(screen, position));
            assertEquals("This video is already compressed !", ShadowToast.getTextOfLatestToast());
        }
    }
}
