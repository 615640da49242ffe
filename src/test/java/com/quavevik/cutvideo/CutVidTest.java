/*
 * Tests the cut screens under Robolectric on an 8-second, 320×240 sample passed in the "path"
 * extra. Handles on the DurView are moved by synthetic touch events, and the tests check the
 * resulting range in the screen's fields, its labels, the preview and AppSettings. CutVid runs
 * ffmpeg on a thread named "ffmpeg", shows a progress dialog and opens VideoPlayer when the cut is
 * done, or toasts on failure. The tests wait for that thread to end before asserting. CutVideo
 * instead stores its range in AppSettings and opens Done.
 */
package com.quavevik.cutvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.sdk.android.oss_android_sdk.R;
import com.quavevik.compress.Done;
import com.quavevik.cutvideo.cutter.DurView;
import com.quavevik.myplayer.VideoPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import settings.AppSettings;
import testutil.Media;
import timeutils.TimeUtils;

/**
 * Cut screens: CutVid trims with ffmpeg and opens the player, CutVideo hands its range to Done.
 */
@RunWith(RobolectricTestRunner.class)
public class CutVidTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File sample;

    @Before
    public void setUp() throws Exception {
        // Keeps cut outputs inside the temporary folder.
        AppSettings.outputFolder = new File(tmp.getRoot(), "out").getPath();
        AppSettings.videoPath = null;
        // Puts the range to -1 so the test can see that opening the screen writes 0 and the full
        // duration.
        AppSettings.startTime = AppSettings.endTime = -1;
        sample = Media.video(tmp.getRoot(), "in.mp4", 320, 240, 8);
    }

    <T extends Activity> ActivityController<T> launch(Class<T> type) {
        // Idling after setup runs the work the screen posts, such as preparing and starting the
        // preview.
        ActivityController<T> c = Robolectric.buildActivity(type,
                new Intent().putExtra("path", sample.getPath())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Drags the handle nearest to fromMs to toMs. */
    static void drag(DurView bar, int fromMs, int toMs) {
        long t = SystemClock.uptimeMillis();
        // Touches go through the vertical middle of the bar; xOf maps a time in ms to the handle's
        // x.
        float y = bar.getHeight() / 2f;
        // The DOWN at fromMs picks the handle, one MOVE halfway, then the UP at toMs sets its
        // place.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.xOf(fromMs), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.xOf((fromMs + toMs) / 2), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.xOf(toMs), y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for ffmpeg's thread to end while the main looper runs its callbacks. */
    static void awaitFfmpeg() throws InterruptedException {
        // Polls until no live thread is named "ffmpeg", then idles so callbacks it posted run:
        // dialog dismissal, player start or toast.
        Media.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("ffmpeg")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithWholeVideoAndPlaysLoopingPreview() {
        CutVid cut = launch(CutVid.class).get();
        // The initial range is the whole video, 0 to 8000 ms.
        assertEquals("00:00:00", cut.startTimeView.getText().toString());
        assertEquals("00:00:08", cut.endTimeView.getText().toString());
        assertEquals("Duration : 00:00:08", cut.durationButton.getText().toString());
        assertEquals(0, AppSettings.startTime);
        assertEquals(Media.durationMs(sample.getPath()), AppSettings.endTime);
        assertTrue(cut.videoView.isPlaying());
        assertEquals(cut.endTime, cut.videoView.getDuration());
    }

    @Test
    public void draggingAHandleSetsTheRangeAndSeeksThePreview() {
        CutVid cut = launch(CutVid.class).get();
        drag(cut.durView, 0, 2500);
        // A 40 ms tolerance allows for the pixel rounding in xOf.
        assertEquals(2500, cut.startTime, 40);
        assertEquals(cut.startTime, AppSettings.startTime);
        assertEquals(cut.endTime, AppSettings.endTime);
        // 2500 ms shows as "00:00:02" because seconds are truncated.
        assertEquals("00:00:02", cut.startTimeView.getText().toString());
        assertEquals("00:00:08", cut.endTimeView.getText().toString());
        assertEquals("Duration : " + CutVid.formatTime(cut.endTime - cut.startTime, true),
                cut.durationButton.getText().toString());
        assertEquals(cut.startTime, cut.videoView.getCurrentPosition());
    }

    @Test
    @Config(shadows = Media.Scanner.class)
    public void doneCutsTheRangeAndOpensThePlayer() throws Exception {
        CutVid cut = launch(CutVid.class).get();
        // Moving the end handle from 8000 to 6500 leaves a range of 0 to about 6500 ms.
        drag(cut.durView, 8000, 6500);
        cut.trimButton.performClick();
        assertTrue(cut.progressDialog.isShowing());
        assertTrue(cut.outputPath.startsWith(AppSettings.outputFolder + "/"));
        awaitFfmpeg();

        Intent next = shadowOf(cut).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals(cut.outputPath, next.getStringExtra("video_path"));
        assertFalse(cut.progressDialog.isShowing());
        // The dialog ends at 100 even though it is dismissed.
        assertEquals(100, cut.progressDialog.getProgress());
        assertEquals(6000, Media.durationMs(cut.outputPath), 250);
    }

    @Test
    public void backKeepsTheRangeAndReturnsOk() {
        CutVid cut = launch(CutVid.class).get();
        // After back, the shortened end time stays in AppSettings and the result is OK.
        drag(cut.durView, 8000, 7000);
        cut.findViewById(R.id.exit).performClick();
        assertFalse(cut.videoView.isPlaying());
        assertEquals(cut.endTime, AppSettings.endTime);
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        assertTrue(cut.isFinishing());
    }

    @Test
    public void pauseResumeAndDestroyDriveThePlayer() {
        ActivityController<CutVid> c = launch(CutVid.class);
        CutVid cut = c.get();
        c.pause();
        assertFalse(cut.videoView.isPlaying());
        c.resume();
        assertTrue(cut.videoView.isPlaying());
        // After destroy the player is released, so it reports duration 0.
        c.pause().stop().destroy();
        assertFalse(cut.videoView.isPlaying());
        assertEquals(0, cut.videoView.getDuration());
    }

    @Test
    public void videoPlayerPlaysTheGivenFile() {
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class,
                new Intent().putExtra("video_path", sample.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.videoView.isPlaying());
        assertEquals(Media.durationMs(sample.getPath()), player.videoView.getDuration());
    }

    @Test
    public void cutVideoHandsItsRangeToDone() {
        CutVideo cut = launch(CutVideo.class).get();
        // CutVideo runs no ffmpeg; the button only stores the path and range and opens Done.
        drag(cut.durView, 0, 1500);
        cut.trimButton.performClick();
        assertEquals(sample.getPath(), AppSettings.videoPath);
        assertEquals(cut.startTime, AppSettings.startTime);
        assertEquals(cut.endTime, AppSettings.endTime);
        assertEquals(Done.class.getName(), shadowOf(cut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cutNeedsFiveSeconds() throws Exception {
        CutVid cut = launch(CutVid.class).get();
        // 4.999 s, though 0 .. 5 in whole seconds
        cut.onRangeChanged(500, 5499);
        cut.trimButton.performClick();
        assertEquals("Minimum cutting duration 5 seconds ! ", ShadowToast.getTextOfLatestToast());
        // Rejected before any work starts, so the dialog is never created.
        assertNull(cut.progressDialog);

        // Exactly 5000 ms passes, so the rule is a range of at least 5000 ms, and 500 to 5499
        // (4999 ms) fails.
        cut.onRangeChanged(0, 5000);
        cut.trimButton.performClick();
        assertTrue(cut.progressDialog.isShowing());
        // Waits so the ffmpeg thread does not outlive the test.
        awaitFfmpeg();
    }

    @Test
    public void previewJumpsBackOncePastTheRangeEnd() {
        CutVid cut = launch(CutVid.class).get();
        // With the range at 1000 to 3000 ms, four seconds of playback must have jumped the preview
        // back to the start. The check allows up to 300 ms past the end.
        cut.onRangeChanged(1000, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        int position = cut.videoView.getCurrentPosition();
        assertTrue("at " + position, position >= 1000 && position < 3300);
    }

    @Test
    public void timesAreFormatted() {
        // 3725000 ms is 1 h 2 min 5 s; unpadded form drops leading zeros from hours and minutes
        // but keeps two-digit seconds.
        assertEquals("01:02:05", CutVid.formatTime(3725000, true));
        assertEquals("1:2:05", CutVid.formatTime(3725000, false));
        assertEquals("00:00:04", CutVid.formatTime(4999, true));
        // GregorianCalendar months are zero-based, so month 11 prints as 12, and the 678 ms follow
        // the seconds as three digits.
        assertEquals("20261213_030405678", TimeUtils.formatTimestamp(
                new java.util.GregorianCalendar(2026, 11, 13, 3, 4, 5).getTimeInMillis() + 678));
    }

    @Test
    public void ffmpegFailureClosesTheDialogAndSaysSo() throws Exception {
        CutVid cut = launch(CutVid.class).get();
        // Overwriting the sample with text makes ffmpeg fail.
        try (FileOutputStream out = new FileOutputStream(sample)) {
            out.write("not a video".getBytes());
        }
        cut.trimButton.performClick();
        awaitFfmpeg();
        assertNull(shadowOf(cut).getNextStartedActivity());
        // On failure no player opens, no output file is left and the dialog closes with a
        // "Conversion failed" toast.
        assertFalse(new File(cut.outputPath).exists());
        assertFalse(cut.progressDialog.isShowing());
        assertEquals("Conversion failed", ShadowToast.getTextOfLatestToast());
    }
}
