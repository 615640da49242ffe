/*
 * Robolectric tests for the HD compress flow: HDCompressVideo sets the output size from a row of
 * width buttons, HDCutomprerssVideo picks the time range, and HDDone re-encodes it. A width button
 * sets AppSettings.targetWidth to its own width and the height to the source height scaled by the
 * same ratio, then restyles every button so only the chosen one is highlighted. The range,
 * permission, error, cancel and ad checks reuse CompressTest's static helpers, with the HD
 * screens' own view names and error texts. Each test starts with read access granted, its own
 * output folder, a zero target size and no queued ad.
 */
package com.quavevik.compress;

import static com.quavevik.compress.CompressTest.assertAdShown;
import static testutil.Media.await;
import static com.quavevik.compress.CompressTest.setRange;
import static com.quavevik.compress.CompressTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdLoader;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;

import settings.AppSettings;
import settings.AppSettings;
import testutil.Media;

/**
 * HD compress: output width buttons, range, re-encode, cancel, errors and the screens' native ads.
 */
@RunWith(RobolectricTestRunner.class)
public class HDCompressTest {
    /**
     * Background of the selected width button.
     */
    static final int GREEN = 0xFF43A047;
    /**
     * Text colour of the selected button and background of every other button.
     */
    static final int WHITERLINE = 0xFFF5F5F5;
    /**
     * Text colour of the buttons that are not selected.
     */
    static final int GRAYSHADOW = 0xFF757575;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * This class's own sample, built on first use by CompressTest.sample and registered again for
     * each later test.
     */
    static File sample;

    String folder = AppSettings.outputFolder;

    @After
    public void restoreFolder() {
        AppSettings.outputFolder = folder;
    }

    @Before
    public void setUp() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppSettings.outputFolder = tmp.newFolder("out").getPath();
        // Starting from zero lets a test show that a failed width pick left the target unset.
        AppSettings.targetWidth = 0;
        AppSettings.targetHeight = 0;
        AdLoader.setNextNativeAdForTest(null);
        sample = CompressTest.sample(sample);
    }

    HDCompressVideo openHd() {
        return Robolectric.buildActivity(HDCompressVideo.class,
                new Intent().putExtra("path", sample.getPath())).setup().get();
    }

    /**
     * The background must be a ColorDrawable, otherwise the cast throws.
     */
    static void assertStyle(Button button, int text, int background) {
        assertEquals(text, button.getCurrentTextColor());
        assertEquals(background, ((ColorDrawable) button.getBackground()).getColor());
    }

    @Test
    public void hdScreenShowsSourceAndStartsAtSourceSize() throws Exception {
        HDCompressVideo screen = openHd();
        assertEquals(sample.getPath(), text(screen.findViewById(R.id.txtName)));
        assertEquals("480x360", text(screen.sizeText));
        // The size is shown in kB with one decimal, divided by 1000 rather than 1024 and formatted
        // for the US locale.
        assertEquals(String.format(Locale.US, "%.1f kB", sample.length() / 1000.0), text(screen.fileSizeText));
        assertEquals("HD Quality Resolution : 480x360", text(screen.hdQualityButton));
        // Opening the screen sets the target to the source size before any button is pressed.
        assertEquals(480, AppSettings.targetWidth);
        assertEquals(360, AppSettings.targetHeight);
        await(() -> screen.thumbnail.getDrawable() != null);
        assertEquals(View.GONE, screen.adContainer.getVisibility());
    }

    @Test
    public void widthButtonHighlightsAndSetsScaledTarget() {
        HDCompressVideo screen = openHd();
        screen.button320.performClick();
        assertStyle(screen.button320, WHITERLINE, GREEN);
        assertStyle(screen.button1080, GRAYSHADOW, WHITERLINE);
        assertEquals(320, AppSettings.targetWidth);
        // 360 * 320 / 480 = 240, so the height keeps the source's 4:3 shape.
        assertEquals(240, AppSettings.targetHeight);
        assertEquals("HD Quality Resolution : 320x240", text(screen.hdQualityButton));
    }

    @Test
    public void widthButtonOnUnreadableVideoShowsMessage() throws Exception {
        HDCompressVideo screen = Robolectric.buildActivity(HDCompressVideo.class,
                new Intent().putExtra("path", CompressTest.notAVideo(tmp.getRoot()).getPath())).setup().get();
        screen.button320.performClick();
        // The unreadable file is only reported when a button is pressed, and the target stays at
        // the zero set in setUp.
        assertEquals("Cannot read the video file", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppSettings.targetWidth);
    }

    @Test
    public void nextWidthButtonResetsTheOthers() {
        HDCompressVideo screen = openHd();
        // Picking 144 first checks that the later pick also clears the earlier highlight, not just
        // the default.
        screen.button144.performClick();
        screen.button2160.performClick();
        Button[] all = {screen.button1440, screen.button1200, screen.button1080, screen.button960,
                screen.button720, screen.button640, screen.button480, screen.button360, screen.button320,
                screen.button240, screen.button144};
        for (Button button : all) {
            assertStyle(button, GRAYSHADOW, WHITERLINE);
        }
        assertStyle(screen.button2160, WHITERLINE, GREEN);
        // 360 * 2160 / 480 = 1620.
        assertEquals("HD Quality Resolution : 2160x1620", text(screen.hdQualityButton));
    }

    @Test
    public void scaleDimensionRoundsToNearest() {
        HDCompressVideo screen = new HDCompressVideo();
        // 1080 / 1920 * 360 = 202.5
        assertEquals(203, screen.scaleDimension(1080, 1920, 360));
        // 1080 / 1920 * 144 = 81.0 exactly, so no rounding applies.
        assertEquals(81, screen.scaleDimension(1080, 1920, 144));
        // 100 / 300 * 1000 = 333.3
        assertEquals(333, screen.scaleDimension(100, 300, 1000));
    }

    @Test
    public void addButtonOpensRangeScreenAndCloseGoesBack() {
        HDCompressVideo screen = openHd();
        screen.compressButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The button named compressButton opens the HD range screen and passes the source path
        // along.
        assertEquals(HDCutomprerssVideo.class.getName(), next.getComponent().getClassName());
        assertEquals(sample.getPath(), next.getStringExtra("path"));
        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * The same range rules as the plain range screen, reached through this screen's cutButton and
     * its cancel button.
     */
    @Test
    public void hdRangeScreenLoopsPreviewAndOpensHdDoneFromFiveSeconds() {
        HDCutomprerssVideo cut = Robolectric.buildActivity(HDCutomprerssVideo.class,
                new Intent().putExtra("path", sample.getPath())).setup().get();
        assertEquals(Media.durationMs(sample.getPath()), cut.durView.durationMs);
        cut.onRangeChanged(2000, 4000);
        assertEquals("Duration : 00:00:02", text(cut.durationButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        int position = cut.videoView.getCurrentPosition();
        assertTrue("looped: " + position, position >= 2000 && position < 4200);

        cut.onRangeChanged(1500, 6500);
        cut.cutButton.performClick();
        Intent next = shadowOf(cut).getNextStartedActivity();
        assertEquals(HDDone.class.getName(), next.getComponent().getClassName());
        assertEquals(sample.getPath(), AppSettings.videoPath);
        assertEquals(1500, AppSettings.startTime);
        assertEquals(6500, AppSettings.endTime);

        // 4.9 s, though 1 .. 6 in whole seconds
        cut.onRangeChanged(1500, 6400);
        cut.cutButton.performClick();
        assertNull(shadowOf(cut).getNextStartedActivity());
        assertEquals("Minimum cutting duration 5 seconds ! ", ShadowToast.getTextOfLatestToast());

        cut.findViewById(R.id.button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        assertTrue(cut.isFinishing());
    }

    @Test
    @Config(shadows = Media.Scanner.class)
    public void hdDoneReencodesRangeAtTargetSizeAndOpensPlayer() throws Exception {
        // No bitrate is set here, unlike the plain Done test; only the range and the 320x240 size
        // are given.
        setRange(sample.getPath(), 1000, 6000, 320, 240);
        HDDone done = Robolectric.buildActivity(HDDone.class).setup().get();
        assertEquals("Resolution : 320*240 | .mp4", text(done.resolutionButton));
        assertTrue(done.outputPath.startsWith(AppSettings.outputFolder + "/"));
        assertEquals(done.outputPath, text(done.findViewById(R.id.fpathtext)));
        await(() -> shadowOf(done).peekNextStartedActivity() != null);
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(done.outputPath, next.getStringExtra("video_path"));
        assertEquals("100%", text(done.percentText));
        assertEquals(View.GONE, done.adFrame.getVisibility());
        Map<String, String> out = Media.probe(done.outputPath);
        assertEquals("320", out.get("width"));
        assertEquals("240", out.get("height"));
        assertEquals("30/1", out.get("r_frame_rate"));
        // 6000 - 1000 = 5000 ms of output, within 100 ms.
        assertEquals(5000, Media.durationMs(done.outputPath), 100);
    }

    @Test
    @Config(shadows = Media.Scanner.class)
    public void hdDoneStartsCropOnceReadAccessIsGranted() throws Exception {
        CompressTest.assertCropStartsOnceGranted(HDDone.class, sample);
    }

    @Test
    public void hdDoneErrorCodesShowTheirTexts() throws Exception {
        // The same three failing inputs as the plain Done test, but HDDone maps them to different
        // texts.
        CompressTest.assertCropError(HDDone.class, tmp.getRoot() + "/missing.mp4", "Bad conversion settings");
        File notes = CompressTest.notAVideo(tmp.getRoot());
        CompressTest.assertCropError(HDDone.class, notes.getPath(), "Cannot read the video file");
        // A file in place of the output folder leaves the encoder nowhere to write.
        AppSettings.outputFolder = notes.getPath();
        CompressTest.assertCropError(HDDone.class, sample.getPath(), "Conversion failed");
    }

    @Test
    public void hdDoneCancelRemovesOutputAndCloses() throws Exception {
        CompressTest.assertCancelRemovesOutput(HDDone.class, tmp.getRoot());
    }

    @Test
    public void hdScreensBindTheNativeAdTheyGet() {
        AdLoader.setNextNativeAdForTest(new CompressTest.TestAd());
        HDCompressVideo screen = openHd();
        shadowOf(Looper.getMainLooper()).idle();
        assertAdShown(screen.adContainer);

        AdLoader.setNextNativeAdForTest(new CompressTest.TestAd());
        setRange(tmp.getRoot() + "/missing.mp4", 0, 2000, 320, 240);
        HDDone done = Robolectric.buildActivity(HDDone.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // HDDone's outer ad view is named adView, and the ad itself is bound inside adFrame.
        assertEquals(View.VISIBLE, done.adView.getVisibility());
        assertAdShown(done.adFrame);
    }
}
