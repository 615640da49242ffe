/*
 * Robolectric tests for the rules the gallery relies on: how a tap is routed by AppSettings.mode,
 * the gate in front of compression, rejected GIF and image items, the repeated-tap guard,
 * thumbnail callbacks that check their key, the camera header offset, the rounded view redraw, and
 * how GalleryPresenter groups media into folders and caches the selected folder. Each test clears
 * the static ClickGuard.lastClicks map, installs a fresh Media.Store and grants storage access
 * before opening the gallery. Items shown through show bypass the store and go straight into the
 * presenter's folder map.
 */
package com.quavevik.converter;

import static com.quavevik.converter.GalleryTest.cell;
import static com.quavevik.converter.GalleryTest.grantStorage;
import static testutil.Media.await;
import static com.quavevik.converter.GalleryTest.openGallery;
import static com.quavevik.converter.GalleryTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.quavevik.compress.CompressVideo;
import com.quavevik.compress.HDCompressVideo;
import com.quavevik.cutvideo.CutVid;
import com.quavevik.mediagallery.RoundSquareView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gallery.Folder;
import gallery.FolderImageCallback;
import gallery.FolderSnapshot;
import gallery.FolderViewHolder;
import gallery.GalleryPresenter;
import gallery.ImageLoader;
import gallery.JsonStore;
import gallery.MediaGridAdapter;
import gallery.MediaImageCallback;
import gallery.MediaItem;
import gallery.MediaViewHolder;
import gallery.SaveFolderTask;
import guard.ClickGuard;
import settings.AppSettings;
import testutil.Media;

/**
 * The rules the gallery rests on: routing of a tap, the compress gate, rejected files, the tap
 * guard, thumbnail keys, the folder cache and the grouping into folders.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Media.Store store;

    @Before
    public void setUp() {
        // The guard is static, so clicks from an earlier test would otherwise block the first tap
        // here.
        ClickGuard.lastClicks.clear();
        store = Media.Store.install();
        grantStorage();
    }

    /**
     * Writes a 6 s video with a 4:3 height into a Camera folder and adds it to the store under the
     * given date; 198 gives 198 * 3 / 4 = 148 by integer division.
     */
    File video(String name, int width, long dateAdded) {
        File file = Media.video(new File(tmp.getRoot(), "Camera"), name, width, width * 3 / 4, 6);
        store.add(file.getPath(), "video/mp4", 3, "Camera", dateAdded);
        return file;
    }

    /** Taps cell i with the guard cleared, returning the intent it started (or null). */
    static Intent tap(OpenGallery g, int i) {
        ClickGuard.lastClicks.clear();
        cell(g.recyclerView, i).performClick();
        return shadowOf(g).getNextStartedActivity();
    }

    /**
     * Modes 1 and 0 both open CutVid and mode 3 opens HDCompressVideo; each time the tapped item's
     * path is passed on.
     */
    @Test
    public void modeRoutesTheTapAndAVisibleSearchBoxGivesThePath() throws Exception {
        File clip = video("a.mp4", 320, 100);
        OpenGallery g = openGallery();
        Object[][] routes = {{1, CutVid.class}, {3, HDCompressVideo.class}, {0, CutVid.class}};
        for (Object[] route : routes) {
            AppSettings.mode = (Integer) route[0];
            Intent next = tap(g, 0);
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals(clip.getPath(), next.getStringExtra("path"));
        }
        g.searchBox.setText("/typed/path.mp4");
        // Text in a visible search box replaces the item's path in the intent, and once the box is
        // hidden the item's path is used again.
        assertEquals("/typed/path.mp4", tap(g, 0).getStringExtra("path"));
        g.searchBox.setVisibility(View.GONE);
        assertEquals(clip.getPath(), tap(g, 0).getStringExtra("path"));
    }

    @Test
    public void compressNeedsWidth200AndVideoBitrateNotBelowAudio() throws Exception {
        // Audio reports 128000 bps: the rest of the total must reach 128 kbps too.
        File low = video("low.mp4", 320, 300);
        File even = video("even.mp4", 200, 200);
        // Width 198 is just under the 200 px minimum.
        video("narrow.mp4", 198, 100);
        // 255999 - 128000 = 127999 bps left for video, one below the audio rate, so the file is
        // refused.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(low.getPath()),
                MediaMetadataRetriever.METADATA_KEY_BITRATE, "255999");
        // 256000 - 128000 = 128000 leaves video equal to audio, which passes.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(even.getPath()),
                MediaMetadataRetriever.METADATA_KEY_BITRATE, "256000");
        // Mode 2 sends taps to the compress screen.
        AppSettings.mode = 2;
        OpenGallery g = openGallery();
        // Newest first puts low (300) at 0, even (200) at 1 and narrow (100) at 2.
        for (int i : new int[]{0, 2}) {
            // Resetting ensures each check reads the toast from its own tap.
            ShadowToast.reset();
            assertNull(tap(g, i));
            assertEquals("This video is already compressed !", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(CompressVideo.class.getName(), tap(g, 1).getComponent().getClassName());
    }

    /** Shows the items as a folder of a loaded gallery. */
    static void show(OpenGallery g, MediaItem... items) {
        Folder folder = new Folder();
        folder.name = "Shown";
        // Items go straight into the presenter's folder map, bypassing the store, and then the
        // folder is selected.
        g.galleryLoader.folderMedia.put(folder, new ArrayList<>(Arrays.asList(items)));
        g.galleryLoader.selectFolder(folder);
        // Runs the grid update that selectFolder posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MediaItem item(int id, String path, String mime) {
        MediaItem m = new MediaItem();
        m.id = id;
        // The thumbnail keys tested below combine id and folderId.
        m.folderId = 7;
        m.path = m.title = path;
        m.mimeType = mime;
        return m;
    }

    @Test
    public void gifAndImageFilesAreRejected() throws Exception {
        OpenGallery g = openGallery();
        show(g, item(1, "/sdcard/a.gif", "image/gif"), item(2, "/sdcard/b.png", "image/png"));
        assertNull(tap(g, 0));
        assertEquals(g.getString(R.string.gif_not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(tap(g, 1));
        assertEquals("Images files are not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatedTapsWithinTheGuardTimeOpenOneScreen() throws Exception {
        video("a.mp4", 320, 100);
        AppSettings.mode = 1;
        OpenGallery g = openGallery();
        cell(g.recyclerView, 0).performClick();
        cell(g.recyclerView, 0).performClick();
        assertEquals(CutVid.class.getName(), started(g));
        assertNull(started(g));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        cell(g.recyclerView, 0).performClick();
        assertEquals(CutVid.class.getName(), started(g));
    }

    @Test
    public void thumbnailCallbacksSetOnlyTheBitmapOfTheirKey() throws Exception {
        OpenGallery g = openGallery();
        MediaItem media = item(3, "/missing/a.mp4", "video/mp4");
        show(g, media);
        MediaViewHolder cellHolder = (MediaViewHolder) cell(g.recyclerView, 0).getTag();
        Folder folder = new Folder();
        folder.id = 5;
        folder.kind = 2;
        FolderViewHolder row = new FolderViewHolder(View.inflate(g, R.layout.item_folder, null), g.imageLoader);
        row.folder = folder;
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // For a media item the key is folderId << 16 | id, so 3 << 16 | 7 = 196615 is the wrong
        // key, while 7 << 16 | 3 = 458755 at the second call is the right one.
        new MediaImageCallback(cellHolder, media).onBitmapLoaded(3 << 16 | 7, bmp);
        // For a folder the key is id << 16 | kind; 2 << 16 | 5 is the swapped and wrong key.
        new FolderImageCallback(row, folder).onBitmapLoaded(2 << 16 | 5, bmp);
        // The cell may hold a placeholder, so the check is only that no bitmap drawable was set.
        assertFalse(cellHolder.thumbnail.getDrawable() instanceof BitmapDrawable);
        assertNull(row.thumbnail.getDrawable());

        new MediaImageCallback(cellHolder, media).onBitmapLoaded(7 << 16 | 3, bmp);
        new FolderImageCallback(row, folder).onBitmapLoaded(5 << 16 | 2, bmp);
        for (ImageView view : new ImageView[]{cellHolder.thumbnail, row.thumbnail}) {
            assertSame(bmp, ((BitmapDrawable) view.getDrawable()).getBitmap());
        }
    }

    @Test
    public void cameraHeaderShiftsItemsByOne() {
        // True turns on the camera header, which takes position 0.
        MediaGridAdapter adapter = new MediaGridAdapter(new ImageLoader(RuntimeEnvironment.getApplication()), true);
        MediaItem first = item(1, "/m/a.mp4", "video/mp4"), last = item(2, "/m/b.mp4", "video/mp4");
        adapter.items = Arrays.asList(first, last);
        // Position 0 is the header and has no item; item i sits at position i + 1, and any
        // position past the list gives null.
        assertNull(adapter.getItem(0));
        assertSame(first, adapter.getItem(1));
        assertSame(last, adapter.getItem(2));
        assertNull(adapter.getItem(3));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundViewRedrawsFromScratchAtItsCurrentSize() {
        RoundSquareView view = new RoundSquareView(RuntimeEnvironment.getApplication(), null);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.layout(0, 0, 20, 20);
        view.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        view.layout(0, 0, 40, 40);
        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // (30, 30) lies outside the first 20x20 draw, so red there shows the view was drawn again
        // at its new size.
        assertEquals(Color.RED, shown.getPixel(30, 30));

        view.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // A transparent centre after the drawable changes shows nothing from the earlier image
        // remained.
        assertEquals(Color.TRANSPARENT, shown.getPixel(20, 20));
    }

    static GalleryPresenter load() throws InterruptedException {
        GalleryPresenter p = new GalleryPresenter(RuntimeEnvironment.getApplication(), new JsonStore());
        // Runs the load on the thread pool, not the main thread, and waits until the presenter
        // sets loaded.
        p.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        await(() -> p.loaded);
        return p;
    }

    @Test
    public void cacheKeepsAFolderWithItsItemsButNotAllMedia() throws Exception {
        store.add("/m/Camera/a.mp4", "video/mp4", 3, "Camera", 300);
        store.add("/m/Trips/b.mp4", "video/mp4", 3, "Trips", 200);
        store.add("/m/Trips/c.mp4", "video/mp4", 3, "Trips", 100);
        GalleryPresenter p = load();
        // The folders are all, Camera and Trips, so index 2 is Trips.
        p.selectFolder(p.folders.get(2));
        // Runs the save synchronously on the test thread.
        new SaveFolderTask(p).doInBackground();
        File cache = new File(p.cacheDirPath, "media_dir.dir");
        FolderSnapshot snap = p.jsonStore.read(new FileInputStream(cache), FolderSnapshot.class);
        assertEquals("Trips", snap.folder.name);
        // A folder's path is its newest item, b at 200, and its items keep newest-first order, so
        // c is second.
        assertEquals("/m/Trips/b.mp4", snap.folder.path);
        assertEquals(2, snap.folder.mediaCount);
        assertEquals("/m/Trips/c.mp4", snap.items.get(1).path);
        assertEquals("Trips", p.readCache().name);

        // With the all-media folder selected, saving deletes the cache instead of writing it.
        p.selectFolder(p.folders.get(0));
        new SaveFolderTask(p).doInBackground();
        assertFalse(cache.exists());
        assertNull(p.readCache());
    }

    @Test
    public void videoAndAudioAreGroupedByFolderNewestFirst() throws Exception {
        store.add("/m/Camera/a.mp4", "video/mp4", 3, "Camera", 300);
        store.add("/m/Music/s.mp3", "audio/mpeg", 2, "Music", 200);
        store.add("/m/Camera/b.mp4", "video/mp4", 3, "Camera", 100);
        // The JPEG is the newest entry but is not counted or shown; only video and audio are
        // grouped.
        store.add("/m/Camera/p.jpg", "image/jpeg", 1, "Camera", 400);
        GalleryPresenter p = load();

        List<String> names = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (Folder f : p.folders) {
            names.add(f.kind == -1 ? "all" : f.name);
            counts.add(f.mediaCount);
        }
        assertEquals(Arrays.asList("all", "Camera", "Music"), names);
        assertEquals(Arrays.asList(3, 2, 1), counts);
        assertEquals("/m/Camera/a.mp4", p.folders.get(1).path);
        // The all-media folder is selected after loading, so its items are the ones shown.
        assertSame(p.folders.get(0), p.currentFolder);
        String[] shown = new String[p.mediaItems.size()];
        for (int i = 0; i < shown.length; i++) shown[i] = p.mediaItems.get(i).path;
        // Items from every folder are merged newest first: 300, 200, 100.
        assertArrayEquals(new String[]{"/m/Camera/a.mp4", "/m/Music/s.mp3", "/m/Camera/b.mp4"}, shown);
    }
}
