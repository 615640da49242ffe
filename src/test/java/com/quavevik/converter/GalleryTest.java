/*
 * Tests the gallery picker (OpenGallery) and the My media screen under Robolectric. Each test adds
 * sample videos to a fake media store in a temporary folder and launches a screen. It then waits
 * for the screen's GalleryPresenter to report loaded and checks the result through the cells of
 * the grid. Several static fields are shared: ClickGuard.lastClicks, SafeToast.toast,
 * AppSettings.mode and AppSettings.outputFolder. setUp resets them and tearDown restores the
 * output folder, so one test's values do not leak into the next.
 */
package com.quavevik.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Media.await;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavevik.compress.CompressVideo;
import com.quavevik.gallery.FolderList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.ExecutorService;

import gallery.GalleryPresenter;
import guard.ClickGuard;
import mymedia.SafeToast;
import settings.AppSettings;
import testutil.Media;

/**
 * Gallery picker and My media, one test per job: the screens load a media store of real sample
 * videos in the background and are driven through their views.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Gives each test a fresh root directory for its sample files; the folder names passed to
     * video() become subdirectories of it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The fake media store for the current test; video() adds a row to it for each sample file.
     */
    Media.Store store;
    /**
     * Copy of AppSettings.outputFolder taken before the test, because myMediaListsTheSavedOutputs
     * points it into the temporary folder.
     */
    String outputFolder;

    @Before
    public void setUp() {
        outputFolder = AppSettings.outputFolder;
        // Without this, a click recorded by an earlier test could fall within the guard time and
        // swallow the first click in this one.
        ClickGuard.lastClicks.clear();
        SafeToast.toast = null;
        // Mode 2 is the value the home screen's compress button sets, as
        // homeToolButtonsSetModeAndOpenGallery in StartFlowTest checks.
        AppSettings.mode = 2;
        store = Media.Store.install();
    }

    @After
    public void tearDown() {
        AppSettings.outputFolder = outputFolder;
    }

    /**
     * Grants only read access; tests that skip this call exercise the screens' no-permission path.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A sample video in the media store, in a folder named as its directory. */
    File video(String folder, String name, int width, long dateAdded) {
        // The height keeps a 4:3 shape, so width 320 gives 240; the last argument is the clip
        // length in seconds, which is why the first cell shows "0:06".
        File file = Media.video(new File(tmp.getRoot(), folder), name, width, width * 3 / 4, 6);
        store.add(file.getPath(), "video/mp4", 3, folder, dateAdded);
        return file;
    }

    /**
     * The one-element array is an out-parameter that hands the caller the screen's presenter along
     * with the controller. Any screen other than OpenGallery is cast to MyMedia, so only those two
     * classes work here.
     */
    static <A extends Activity> ActivityController<A> launch(Class<A> screen,
            GalleryPresenter[] presenter) throws InterruptedException {
        ActivityController<A> c = Robolectric.buildActivity(screen).setup();
        A a = c.get();
        presenter[0] = a instanceof OpenGallery ? ((OpenGallery) a).galleryLoader : ((MyMedia) a).galleryLoader;
        // Loading runs in the background, so the method polls until the presenter's loaded flag
        // turns true.
        await(() -> presenter[0].loaded);
        return c;
    }

    static OpenGallery openGallery() throws InterruptedException {
        return launch(OpenGallery.class, new GalleryPresenter[1]).get();
    }

    /**
     * In these screens the RecyclerView's first child is a GridView that holds the cells.
     */
    static GridView grid(RecyclerView list) {
        return (GridView) list.getChildAt(0);
    }

    /** The item view shown at position i of a RecyclerView. */
    static View cell(RecyclerView list, int i) {
        // Each grid child is a wrapper ViewGroup, and the item view proper is its first child.
        return ((ViewGroup) grid(list).getChildAt(i)).getChildAt(0);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives null unless
     * another activity was started in between.
     */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void galleryShowsMediaInGridAndFoldersInPopup() throws Exception {
        grantStorage();
        video("Camera", "a.mp4", 320, 100);
        video("Trips", "b.mp4", 320, 200);
        // This audio row points at a file that is never created, and it has the oldest date. It
        // therefore lands last, at cell 2, and gets a ColorDrawable placeholder instead of a
        // thumbnail.
        store.add(tmp.getRoot() + "/Music/gone.mp3", "audio/mpeg", 2, "Music", 50);
        OpenGallery g = openGallery();

        assertEquals(3, grid(g.recyclerView).getNumColumns());
        assertEquals(3, grid(g.recyclerView).getChildCount());
        // One dp of gap: under each cell, and on the inner side of the right column.
        View right = grid(g.recyclerView).getChildAt(2);
        // The gap is one dp rounded to pixels; the next assertion guards against the density
        // rounding down to zero.
        int gap = Math.round(g.getResources().getDisplayMetrics().density);
        assertTrue(gap > 0);
        assertEquals(gap, right.getPaddingLeft());
        assertEquals(gap, right.getPaddingBottom());
        assertEquals("0:06", ((TextView) cell(g.recyclerView, 0).findViewById(R.id.durationView)).getText());
        ImageView missing = cell(g.recyclerView, 2).findViewById(R.id.thumbnail);
        assertEquals(View.GONE, cell(g.recyclerView, 2).findViewById(R.id.selectionView).getVisibility());
        assertTrue(missing.getDrawable() instanceof ColorDrawable);
        ImageView thumb = cell(g.recyclerView, 0).findViewById(R.id.thumbnail);
        // Thumbnails are decoded off the main thread, so the test waits until a BitmapDrawable
        // replaces the placeholder.
        await(() -> thumb.getDrawable() instanceof BitmapDrawable);

        View anchor = g.findViewById(R.id.layouyPopuBack);
        anchor.performClick();
        assertTrue(g.popupController.popup.isShowing());
        RecyclerView rows = (RecyclerView) g.popupController.popup.getContentView();
        // Runs pending main-looper work so the popup's list lays out its rows before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // "All media" counts all three rows, the audio one included. The folders follow in order
        // of their newest date: Trips at 200, Camera at 100, Music at 50.
        String[][] expected = {{"All media", "3"}, {"Trips", "1"}, {"Camera", "1"}, {"Music", "1"}};
        assertEquals(expected.length, grid(rows).getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], ((TextView) cell(rows, i).findViewById(R.id.titleView)).getText());
            assertEquals(expected[i][1], ((TextView) cell(rows, i).findViewById(R.id.countView)).getText());
        }
        anchor.performClick();
        assertFalse(g.popupController.popup.isShowing());

        // Reopens the popup; row 2 is Camera, and choosing it filters the grid to one item and
        // closes the popup.
        anchor.performClick();
        cell(rows, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(g.popupController.popup.isShowing());
        assertEquals(1, grid(g.recyclerView).getChildCount());
        assertEquals("Camera", g.galleryLoader.currentFolder.name);

        // a tap outside dismisses the popup by itself: the next anchor tap opens it again
        anchor.performClick();
        // Dismissing directly stands in for an outside tap, and the anchor's activated state must
        // follow it for the next tap to open rather than close.
        g.popupController.popup.dismiss();
        assertFalse(anchor.isActivated());
        anchor.performClick();
        assertTrue(g.popupController.popup.isShowing());
        assertTrue(anchor.isActivated());
    }

    @Test
    public void tappingVideoOpensCompressWithItsFacts() throws Exception {
        grantStorage();
        File clip = video("Camera", "a.mp4", 320, 100);
        // the test pattern itself needs only ~36 kbps, below its audio: "already compressed"
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.getPath()),
                MediaMetadataRetriever.METADATA_KEY_BITRATE, "1000000");
        OpenGallery g = openGallery();
        cell(g.recyclerView, 0).performClick();

        Intent next = shadowOf(g).getNextStartedActivity();
        assertEquals(CompressVideo.class.getName(), next.getComponent().getClassName());
        assertEquals(clip.getPath(), next.getStringExtra("path"));
        assertEquals("0", next.getStringExtra("rotation"));
        assertEquals("25", next.getStringExtra("fps"));
        // The video bitrate is the reported total less 128000 for audio: 1000000 − 128000 =
        // 872000.
        assertEquals(1000000 - 128000, next.getIntExtra("videobitrate", 0));
        assertEquals(128, next.getIntExtra("audiobitrate", 0));
    }

    @Test
    public void folderButtonOpensFolderListOncePerGuardTime() {
        // No storage grant and no wait are needed, since only the folder button is tested.
        OpenGallery g = Robolectric.setupActivity(OpenGallery.class);
        View button = g.findViewById(R.id.buttonFolderOpenGAlyy);
        button.performClick();
        button.performClick();
        assertEquals(FolderList.class.getName(), started(g));
        // The second click fell within the guard time and started nothing.
        assertNull(started(g));
    }

    @Test
    public void leavingSavesTheFolderAndTheNextLoadShowsIt() throws Exception {
        grantStorage();
        video("Camera", "a.mp4", 320, 100);
        video("Trips", "b.mp4", 320, 200);
        GalleryPresenter[] p = new GalleryPresenter[1];
        ActivityController<OpenGallery> first = launch(OpenGallery.class, p);
        // The folder list is All media, Trips, Camera in that order, so index 2 is Camera, as
        // checked after relaunch.
        p[0].selectFolder(p[0].folders.get(2));
        // Destroying the screen must cancel the load task and shut down the thumbnail executor,
        // both checked next.
        first.pause().stop().destroy();
        assertTrue(p[0].loadTask.isCancelled());
        assertTrue(((ExecutorService) first.get().imageLoader.executor).isShutdown());
        // The chosen folder is cached asynchronously, so the test waits for it before the second
        // launch reads it.
        await(() -> p[0].readCache() != null);

        OpenGallery next = openGallery();
        assertEquals("Camera", next.galleryLoader.currentFolder.name);
        assertEquals(1, next.galleryLoader.mediaItems.size());
    }

    @Test
    public void pickerResultsArePassedUpTaggedAndCancelKeepsTheScreen() {
        OpenGallery g = Robolectric.setupActivity(OpenGallery.class);
        // Request code 3002 is used for both outcomes: a cancel is passed up and the screen stays
        // open, while OK is tagged 4002 and finishes it.
        g.onActivityResult(3002, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(g).getResultCode());
        assertFalse(g.isFinishing());
        g.onActivityResult(3002, Activity.RESULT_OK, new Intent());
        assertEquals(4002, shadowOf(g).getResultIntent().getIntExtra("result_type", 0));
        assertTrue(g.isFinishing());

        // A new screen is needed because g is already finishing; code 3001 is tagged 4001.
        OpenGallery other = Robolectric.setupActivity(OpenGallery.class);
        other.onActivityResult(3001, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertEquals(4001, shadowOf(other).getResultIntent().getIntExtra("result_type", 0));
        assertTrue(other.isFinishing());
    }

    @Test
    public void myMediaListsTheSavedOutputs() throws Exception {
        grantStorage();
        // The output folder's name matches the folder the first video is put in, so that video
        // counts as a saved output.
        AppSettings.outputFolder = new File(tmp.getRoot(), "VideoConverter").getPath();
        File output = video("VideoConverter", "out.mp4", 320, 100);
        video("Camera", "a.mp4", 320, 200);
        GalleryPresenter[] p = new GalleryPresenter[1];
        // The presenter reports loaded after its first load, before the step below asserts that
        // the current folder is VideoConverter.
        MyMedia m = launch(MyMedia.class, p).get();
        RecyclerView list = m.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("VideoConverter", p[0].currentFolder.name);
        assertEquals(1, grid(list).getChildCount());
        assertEquals(output.getPath(), p[0].mediaItems.get(0).path);
    }

    @Test
    public void myMediaWithoutStorageAccessSaysPermissionDenied() {
        // Storage was never granted, so loading never finishes and the test checks the toast
        // without waiting.
        MyMedia m = Robolectric.setupActivity(MyMedia.class);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertFalse(m.galleryLoader.loaded);
    }
}
