/*
 * Robolectric tests that drive the plain compress flow through its three screens: CompressVideo
 * picks a target size and estimates the result, CutComprerssVideo picks a time range, and Done
 * re-encodes that range. The screens hand their choices to each other through static AppSettings
 * fields, so a test that opens Done directly first writes those fields with setRange. Each test
 * points the output folder at its own temporary folder, grants read access and clears any queued
 * ad before it starts. The static helpers, the TestAd class and the sample file builder are also
 * called from HDCompressTest, which runs the same checks on the HD screens.
 */
package com.quavevik.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Media.await;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quavevik.myplayer.VideoPlayer;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import settings.AppSettings;
import testutil.Media;

/**
 * Compress: size slider, range, re-encode, cancel, errors and the screens' native ads.
 */
@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    /**
     * Holds this test's output folder and the text and long sample files some tests write; JUnit
     * deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /** One 480x360, 8 s sample per run; its metadata is registered again for each test. */
    static File sample;

    /**
     * JUnit creates a new instance for each test, so this captures the folder as it was before
     * setUp replaced it.
     */
    String folder = AppSettings.outputFolder;

    @After
    public void restoreFolder() {
        // Puts the static back so one test's temporary folder does not leak into the next test or
        // another test class.
        AppSettings.outputFolder = folder;
    }

    @Before
    public void setUp() throws IOException {
        // With read access granted the screens start their work at once;
        // assertCropStartsOnceGranted denies it again to test the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppSettings.outputFolder = tmp.newFolder("out").getPath();
        // Null clears an ad queued by an earlier test, so the checks that expect a GONE ad
        // container see a screen that received no ad.
        AdLoader.setNextNativeAdForTest(null);
        // The field is null only on the first call, which builds the file; later calls get the
        // same file back and only register it again.
        sample = sample(sample);
    }

    /**
     * Given an existing file, this registers its path with Media and returns it unchanged;
     * otherwise it writes a new 480x360, 8 s video into a fresh temporary directory. The file
     * outlives a single test's TemporaryFolder, so cleanup is left to JVM exit, and because
     * deleteOnExit removes entries in reverse order the file goes before its directory.
     */
    static File sample(File made) throws IOException {
        if (made != null) {
            Media.register(made.getPath());
            return made;
        }
        File dir = Files.createTempDirectory("compress").toFile();
        dir.deleteOnExit();
        File file = Media.video(dir, "in.mp4", 480, 360, 8);
        file.deleteOnExit();
        return file;
    }

    /**
     * Casts to TextView, so it also reads buttons; any view that is not a TextView throws
     * ClassCastException.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The extras give the source 25 fps (as a string), a 40000 bps video bitrate, a 32 kbps audio
     * bitrate and rotation "0"; the estimate test derives its expected sizes from these values.
     * setup() runs the activity through create, start, resume and visible.
     */
    CompressVideo openCompress() {
        Intent intent = new Intent().putExtra("path", sample.getPath()).putExtra("fps", "25")
                .putExtra("videobitrate", 40000).putExtra("audiobitrate", 32).putExtra("rotation", "0");
        return Robolectric.buildActivity(CompressVideo.class, intent).setup().get();
    }

    /**
     * Writes the statics that Done and HDDone read when they start, in place of the values a range
     * screen would store.
     */
    static void setRange(String path, int startMs, int endMs, int width, int height) {
        AppSettings.videoPath = path;
        AppSettings.startTime = startMs;
        AppSettings.endTime = endMs;
        AppSettings.targetWidth = width;
        AppSettings.targetHeight = height;
    }

    @Test
    public void compressScreenShowsSourceAndSliderSetsTargetAndEstimate() throws Exception {
        CompressVideo screen = openCompress();
        String size = CompressVideo.formatFileSize(sample.length());
        assertEquals("480x360", text(screen.tv_orginal_info));
        assertEquals(size, text(screen.tv_orginal_size));
        assertEquals(sample.getPath(), text(screen.findViewById(R.id.input_path)));
        // Before the slider moves, the new size equals the source size on both sides of the arrow.
        assertEquals(" " + size + " -> " + size, text(screen.findViewById(R.id.tv_size_change)));
        assertEquals("Your Video are now 0% smaller !", text(screen.probText));
        // 200 px of 360 is 55%: the slider spans 55..100%, starting at 100%
        assertEquals(45, screen.seekBar.getMax());
        assertEquals(45, screen.seekBar.getProgress());
        assertEquals(480, AppSettings.targetWidth);
        assertEquals(360, AppSettings.targetHeight);
        // The 40000 bps extra is kept in kbps.
        assertEquals(40, AppSettings.bitrate);
        // The thumbnail loads asynchronously, so this polls until a drawable appears.
        await(() -> screen.img_orginal_image.getDrawable() != null);
        assertEquals(View.GONE, screen.adContainer.getVisibility());

        // Progress 20 on a slider that starts at 55% is 55 + 20 = 75%.
        screen.seekBar.setProgress(20);
        // 75%: 360x270; 40000 bps / (480*360*25) = 0.0093 bits per pixel per frame -> 22 kbps video,
        // (22 + 32) kbps / 8 * 8 s = 54.0 kB
        assertEquals("75%", text(screen.percentageTV));
        assertEquals("360x270", text(screen.tv_converted_info));
        assertEquals("54.0 kB", text(screen.tv_new_size));
        assertEquals(" " + size + " -> 54.0 kB", text(screen.tv_size_change));
        assertEquals(360, AppSettings.targetWidth);
        assertEquals(270, AppSettings.targetHeight);
        assertEquals(22, AppSettings.bitrate);
        int saved = screen.progressBar.getProgress();
        // 54.0 kB is taken as 54000 bytes; the 1.5 point tolerance covers the bar storing a whole
        // percentage.
        assertEquals(100 - 54000 * 100.0 / sample.length(), saved, 1.5);
        assertEquals("Your Video are now " + saved + "% smaller !", text(screen.probText));
        assertEquals(saved + "%", text(screen.percentageTV1));
    }

    @Test
    public void sliderKeepsLastTargetBelow200Pixels() {
        CompressVideo screen = openCompress();
        screen.seekBar.setProgress(20);
        // 55% of 360 is 198 px: labels and target stay as they were
        screen.seekBar.setProgress(0);
        assertEquals("360x270", text(screen.tv_converted_info));
        assertEquals(360, AppSettings.targetWidth);
        assertEquals(270, AppSettings.targetHeight);
        assertEquals(22, AppSettings.bitrate);
        // 56% is 201 px
        screen.seekBar.setProgress(1);
        // 480 * 0.56 = 268.8 and 360 * 0.56 = 201.6 give 268x201, so both sides are cut to whole
        // pixels rather than rounded.
        assertEquals(268, AppSettings.targetWidth);
        assertEquals(201, AppSettings.targetHeight);
    }

    /**
     * The method takes the original size and then the new size, and returns the saving as a whole
     * percentage that is never below zero.
     */
    @Test
    public void reductionPercentageRoundsAndIsNeverNegative() {
        CompressVideo screen = new CompressVideo();
        // 1 - 40 / 100 = 0.6, so 60.
        assertEquals(60, screen.calculateReductionPercentage(100f, 40f));
        // 1 - 0.47 = 0.53, and 0.53f * 100 is 52.999996
        assertEquals(53, screen.calculateReductionPercentage(100f, 47f));
        assertEquals(0, screen.calculateReductionPercentage(100f, 100f));
        // 150 against 100 would be -50%, which is clamped to 0.
        assertEquals(0, screen.calculateReductionPercentage(100f, 150f));
    }

    @Test
    public void cutButtonOpensRangeScreenAndCancelCloses() {
        CompressVideo screen = openCompress();
        screen.button_cut.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CutComprerssVideo.class.getName(), next.getComponent().getClassName());
        // The range screen receives the same source path that the compress screen was opened with.
        assertEquals(sample.getPath(), next.getStringExtra("path"));
        screen.findViewById(R.id.cancel_iv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rangeScreenLoopsPreviewAndOpensDoneFromFiveSeconds() {
        CutComprerssVideo cut = Robolectric.buildActivity(CutComprerssVideo.class,
                new Intent().putExtra("path", sample.getPath())).setup().get();
        // The range view's length comes from the probed duration of the source file.
        assertEquals(Media.durationMs(sample.getPath()), cut.durView.durationMs);
        cut.onRangeChanged(2000, 4000);
        assertEquals("Duration : 00:00:02", text(cut.durationButton));
        // Three seconds is longer than the 2 s range, so a position inside it means playback
        // jumped back to the range start; the extra 200 ms allows for overrun past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        int position = cut.videoView.getCurrentPosition();
        assertTrue("looped: " + position, position >= 2000 && position < 4200);

        // 1500 to 6500 is exactly 5000 ms, the shortest range that is accepted.
        cut.onRangeChanged(1500, 6500);
        cut.findViewById(R.id.doneBtn).performClick();
        Intent next = shadowOf(cut).getNextStartedActivity();
        assertEquals(Done.class.getName(), next.getComponent().getClassName());
        // The range reaches Done only through these statics, not through intent extras.
        assertEquals(sample.getPath(), AppSettings.videoPath);
        assertEquals(1500, AppSettings.startTime);
        assertEquals(6500, AppSettings.endTime);

        // 4.9 s, though 1 .. 6 in whole seconds
        cut.onRangeChanged(1500, 6400);
        cut.findViewById(R.id.doneBtn).performClick();
        assertNull(shadowOf(cut).getNextStartedActivity());
        assertEquals("Minimum cutting duration 5 seconds ! ", ShadowToast.getTextOfLatestToast());

        // Cancelling returns RESULT_OK, not RESULT_CANCELED.
        cut.findViewById(R.id.cancelBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        assertTrue(cut.isFinishing());
    }

    @Test
    @Config(shadows = Media.Scanner.class)
    public void doneReencodesRangeAtTargetSizeAndOpensPlayer() throws Exception {
        // A 1000 to 6000 ms range should give the 5000 ms output checked at the end, within 100
        // ms.
        setRange(sample.getPath(), 1000, 6000, 360, 270);
        AppSettings.bitrate = 300;
        Done done = Robolectric.buildActivity(Done.class).setup().get();
        assertEquals("Resolution : 360*270 | .mp4", text(done.infoButton));
        assertTrue(done.outputPath.startsWith(AppSettings.outputFolder + "/"));
        assertEquals(done.outputPath, text(done.findViewById(R.id.outputPath)));
        // The player opens only after the encode has finished, so its launch is the signal to
        // check the output.
        await(() -> shadowOf(done).peekNextStartedActivity() != null);
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(done.outputPath, next.getStringExtra("video_path"));
        assertEquals("100%", text(done.progressText));
        assertEquals(View.GONE, done.adFrame.getVisibility());
        Map<String, String> out = Media.probe(done.outputPath);
        assertEquals("360", out.get("width"));
        assertEquals("270", out.get("height"));
        // The probe reports the frame rate as a rational string.
        assertEquals("30/1", out.get("r_frame_rate"));
        assertEquals(5000, Media.durationMs(done.outputPath), 100);
    }

    /** Starts the screen without read access, grants it, and checks that the crop then runs. */
    static void assertCropStartsOnceGranted(Class<? extends Activity> screen, File input) throws Exception {
        // Denying first makes the screen request access during setup instead of starting the crop.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        setRange(input.getPath(), 0, 2000, 320, 240);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        // The first permission in the last request must be read storage.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        // the system's permission dialog
        shadowOf(controller.get()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // This reports the user's grant to the same activity instance that made the request, using
        // request code 1.
        controller.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A local copy of the activity for the lambda below.
        Activity again = controller.get();
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(VideoPlayer.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = Media.Scanner.class)
    public void doneStartsCropOnceReadAccessIsGranted() throws Exception {
        assertCropStartsOnceGranted(Done.class, sample);
    }

    /** Starts the screen on the given input and checks the error's toast and RESULT_CANCELED. */
    static void assertCropError(Class<? extends Activity> screen, String input, String toast) throws Exception {
        setRange(input, 0, 2000, 320, 240);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The error is reported asynchronously, so this waits for the exact toast text.
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The result intent must be the screen's own starting intent.
        assertSame(activity.getIntent(), shadowOf(activity).getResultIntent());
    }

    /**
     * Makes a file with an .mp4 name whose content is plain text, used where an input has the
     * right name but is not a video.
     */
    static File notAVideo(File dir) throws IOException {
        File file = new File(dir, "notes.mp4");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("not a video");
        }
        return file;
    }

    @Test
    public void cropErrorCodesShowTheirTexts() throws Exception {
        // A path with no file behind it.
        assertCropError(Done.class, tmp.getRoot() + "/missing.mp4", "Invalid input file");
        File notes = notAVideo(tmp.getRoot());
        assertCropError(Done.class, notes.getPath(), "Unsupported video format");
        // The output folder is a file, so ffmpeg cannot write
        AppSettings.outputFolder = notes.getPath();
        assertCropError(Done.class, sample.getPath(), "Unknown error");
    }

    /** Starts the screen on a long input, cancels once ffmpeg writes, and checks the cleanup. */
    static void assertCancelRemovesOutput(Class<? extends Activity> screen, File dir) throws Exception {
        // A 20 s input keeps the encode running long enough to cancel it partway.
        File input = Media.video(dir, "long.mp4", 480, 360, 20);
        setRange(input.getPath(), 0, 20000, 480, 360);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Done and HDDone each declare their own outputPath, so the cast follows the class under
        // test.
        File output = new File(screen == Done.class ? ((Done) activity).outputPath : ((HDDone) activity).outputPath);
        // Waiting for the file to appear ensures the cancel arrives while ffmpeg is already
        // writing.
        await(output::exists);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to cancel the conversion ?", shadowOf(dialog).getMessage().toString());
        // The positive button confirms the cancel.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling must both finish the screen and delete the partly written output.
        await(() -> activity.isFinishing() && !output.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelStopsCropRemovesOutputAndCloses() throws Exception {
        assertCancelRemovesOutput(Done.class, tmp.getRoot());
    }

    /** An ad with a body, price, rating and advertiser, but no call to action, icon or store. */
    static class TestAd extends NativeAd {
        public String getHeadline() { return "Headline"; }
        public String getBody() { return "Body"; }
        public String getCallToAction() { return null; }
        public Image getIcon() { return null; }
        public String getPrice() { return "Free"; }
        public String getStore() { return null; }
        public Double getStarRating() { return 4.5; }
        public String getAdvertiser() { return "Maker"; }
        /**
         * The constructor reference supplies the media content as a lambda that builds a new
         * VideoController on each call.
         */
        public MediaContent getMediaContent() { return VideoController::new; }
        public void destroy() { }
    }

    /**
     * The frame's first child must be the NativeAdView, with each of its views bound to the
     * matching TestAd value.
     */
    static void assertAdShown(FrameLayout frame) {
        assertEquals(View.VISIBLE, frame.getVisibility());
        NativeAdView ad = (NativeAdView) frame.getChildAt(0);
        assertEquals("Headline", text(ad.getHeadlineView()));
        assertEquals("Body", text(ad.getBodyView()));
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals("Free", text(ad.getPriceView()));
        assertEquals(View.INVISIBLE, ad.getStoreView().getVisibility());
        // The rating is compared with zero tolerance, so 4.5 must arrive exactly.
        assertEquals(4.5f, ((RatingBar) ad.getStarRatingView()).getRating(), 0);
        assertEquals("Maker", text(ad.getAdvertiserView()));
        assertNotNull(ad.getMediaView());
    }

    @Test
    public void screensBindTheNativeAdTheyGet() {
        // The ad has to be queued before the screen is built, since it is handed out when the
        // screen loads its ad.
        AdLoader.setNextNativeAdForTest(new TestAd());
        CompressVideo compress = openCompress();
        // Runs the main-looper tasks that are still pending before the ad binding is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertAdShown(compress.adContainer);

        AdLoader.setNextNativeAdForTest(new TestAd());
        // A missing input ends Done's crop with its error instead of a long encode, while the ad
        // still binds.
        setRange(tmp.getRoot() + "/missing.mp4", 0, 2000, 320, 240);
        Done done = Robolectric.buildActivity(Done.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Done shows its outer ad container, and the ad itself sits in adFrame.
        assertEquals(View.VISIBLE, done.adContainer.getVisibility());
        assertAdShown(done.adFrame);
    }
}
