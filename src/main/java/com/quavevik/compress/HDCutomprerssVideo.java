/*
 * Lets the user pick a time range of a video before compressing it. onCreate reads the path from
 * the intent extra "path" and the duration from the file, starts looping playback and wires a
 * DurView whose range callbacks update startTime, endTime, the labels and the player position.
 * Range changes and exits copy the range into shared AppSettings fields, which HDDone reads. The
 * cut button requires a span of at least 5 seconds, then stores the path in AppSettings and opens
 * HDDone. A control component on the player seeks back to startTime once playback reaches endTime.
 */
package com.quavevik.compress;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;
import com.quavevik.cutvideo.cutter.DurView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.io.File;
import java.io.IOException;

import settings.AppSettings;

import videoinfo.VideoInfoReader;
import videoinfo.VideoInfo;

public class HDCutomprerssVideo extends Activity implements
        View.OnClickListener, DurView.RangeChangeListener {
    /**
     * Selected range in milliseconds; onCreate starts it at 0 to the full video duration and
     * onRangeChanged replaces both ends.
     */
    public int startTime, endTime;
    public TextView startTimeText;
    public TextView endTimeText;
    public Button cutButton;
    /**
     * Source file path, taken from the intent extra "path" in onCreate and passed on to HDDone
     * through AppSettings.videoPath.
     */
    public String videoPath;
    /**
     * Set at construction from AppSettings.outputFolder plus a slash; onCreate creates the folder
     * if it is absent.
     */
    public String outputDir;
    public Button durationButton;
    public VideoView videoView;
    public DurView durView;
    /**
     * Read from videoPath in onCreate and handed to durView through setMediaFileInfo.
     */
    public VideoInfo mediaFileInfo;

    public HDCutomprerssVideo() {
        new Handler();
        outputDir = AppSettings.outputFolder + "/";
    }

    @Override
    public void onRangeStart() {
    }

    @Override
    public void onSeekPosition(int ms) {
        Log.e("2", "==2==" + ms);

    }

    /**
     * Keeps the fields, AppSettings and the labels in step with the selector and seeks playback to
     * the new start. Example: start 12,000 and end 47,500 show 00:00:12, 00:00:47 and Duration :
     * 00:00:35. Any exception is swallowed, so a failing label update does not end the callback
     * with an error.
     */
    @Override
    public void onRangeChanged(int start, int end) {
        try {


            startTime = start;
            endTime = end;

            Log.e("==start==", "" + startTime);
            Log.e("==end==", "" + endTime);
            AppSettings.startTime = start;
            AppSettings.endTime = end;
            startTimeText.setText(formatTime(start, true));
            endTimeText.setText(formatTime(end, true));
            int dur = end - start;

            durationButton.setText("Duration : " + formatTime(dur, true));
            videoView.seekTo(start);
        } catch (Exception e) {
        }

    }


    /**
     * Formats a time in milliseconds as hh:mm:ss
     *
     * @param ms     time in milliseconds
     * @param pad    pads hours and minutes below 10 with a leading zero
     * @return hh:mm:ss
     */
    public static String formatTime(int ms, boolean pad) {
        // Worked example: 3,725,000 ms gives hours 1, total minutes 62 and seconds 5, so the
        // result is 01:02:05 with pad and 1:2:05 without. Hours are not wrapped and are only
        // padded below 10, so 36,000,000 ms gives 10:00:00.
        int hours = ms / (60 * 60 * 1000);
        // Total minutes, not the minute field; the minute field below reduces it with % 60, while the
        // seconds need the unreduced total to strip whole minutes from ms.
        int minutes = ms / (60 * 1000);
        int seconds = (ms - minutes * 60 * 1000) / 1000;

        String time = "";

        time += (pad && hours < 10) ? "0" : "";
        time += hours + ":";
        time += (pad && minutes % 60 < 10) ? "0" : "";
        time += "" + minutes % 60 + ":";
        // Seconds are always zero-padded; the pad flag pads only hours and minutes. A negative
        // ms yields negative fields and no padding.
        time += seconds < 10 ? "0" + seconds : seconds;

        return time;
    }

    /**
     * Saves the range to AppSettings and closes with result -1 (Activity.RESULT_OK), so the caller
     * gets the success result whenever this screen is left by back; the cut screen's back button
     * also routes here.
     */
    @Override
    public void onBackPressed() {


        if (videoView != null)
            videoView.pause();

        try {
            AppSettings.startTime = startTime;
            AppSettings.endTime = endTime;
            setResult(-1);
            finish();

        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Pauses playback so it does not keep running behind HDDone, which reads videoPath,
            // startTime and endTime from AppSettings rather than from intent extras.
            case R.id.button11:

                if (videoView != null)
                    videoView.pause();

                try {
                    // The span itself is measured, so 4,999 ms to 9,998 ms (4.999 s) does not pass.
                    int seconds = (endTime - startTime) / 1000;

                    // Shorter spans only show a message and leave the screen as it is.
                    if (seconds >= 5) {

                        AppSettings.startTime = startTime;
                        AppSettings.endTime = endTime;
                        Intent intent = new Intent(HDCutomprerssVideo.this,
                                HDDone.class);

                        AppSettings.videoPath = videoPath;

                        startActivity(intent);
                    } else {
                        VideoInfoReader.showMessage(HDCutomprerssVideo.this, "Minimum cutting duration 5 seconds ! ");
                    }
                } catch (Exception e) {
                }
                break;

            // The back image button takes the same path as the system back key.
            case R.id.button:
                onBackPressed();
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycut_tab1);

        videoPath = getIntent().getStringExtra("path");


        File outputFolder = new File(outputDir);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        long duration = 0;

        // Duration, width and height come from container metadata as decimal strings; the duration
        // is in milliseconds and becomes the initial endTime.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String time = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        duration = Long.parseLong(time);
        String dimension = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int videoWidth = Integer.valueOf(dimension).intValue();

        dimension = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        int videoHeight = Integer.valueOf(dimension).intValue();
        // release() is declared to throw IOException, which is ignored because the needed values
        // are already read.
        try {
            retriever.release();
        } catch (IOException ignored) {
        }

        Log.e("file==", "==" + videoPath);


        ((ImageButton) findViewById(R.id.button)).setOnClickListener(this);
        this.cutButton = findViewById(R.id.button11);
        cutButton.setSelected(true);
        cutButton.setOnClickListener(this);

        durationButton = findViewById(R.id.durbutton);
        durationButton.setSelected(true);

        int actionBarHeight = 0;

        Log.e("actionBarHeight==", "==" + actionBarHeight);


        Log.e("duration==", "==" + duration);
        this.startTimeText = findViewById(R.id.starttimetext);
        this.endTimeText = findViewById(R.id.endtimetext);
        try {
            startTime = 0;
            // The long duration is cast to int; an int holds about 24.8 days of milliseconds, so
            // ordinary video lengths fit.
            endTime = ((int) duration);
            AppSettings.startTime = startTime;
            AppSettings.endTime = endTime;


            startTimeText.setText(formatTime(0, true));
            endTimeText.setText(formatTime((int) duration, true));


            durationButton.setText("Duration : " + formatTime((int) duration, true));
        } catch (Exception ex) {
        }


        try {

            videoView = findViewById(R.id.videoView);

            mediaFileInfo = VideoInfoReader.read(videoPath);

            durView = findViewById(R.id.spinner);
            // The listener is registered after the defaults above are set, so range callbacks only
            // ever overwrite the full-length range.
            durView.setRangeChangeListener(this);


            StandardVideoController controller = new StandardVideoController(this);

            controller.addDefaultControlComponent(getString(R.string.app_name), false);


            videoView.setVideoController(controller);
            videoView.setUrl(videoPath);
            // Looping restarts playback at the file end; the component added below handles the
            // earlier jump back at endTime.
            videoView.setLooping(true);
            videoView.start();


            durView.setMediaFileInfo(mediaFileInfo);


            // Only setProgress does work; the other callbacks are empty and getView returns null,
            // so the component adds no visible control.
            controller.addControlComponent(new IControlComponent() {
                @Override
                public void onPlayerStateChanged(int playState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {


                }

                @Override
                public void onVisibilityChanged(boolean show, Animation anim) {
                }

                @Override
                public void onLockStateChanged(boolean isLocked) {
                }

                @Override
                public void attach(ControlWrapper controlWrapper) {
                }

                @Override
                public View getView() {
                    return null;
                }

                // Reads the live startTime and endTime fields on each progress tick, so a range
                // picked later takes effect without registering again. Example: with range 10,000
                // to 20,000, a reported position of 20,150 seeks back to 10,000.
                @Override
                public void setProgress(int duration, int currentPosition) {


                    try {
                        // Loop back to the range start once playback passes its end
                        if (currentPosition >= endTime) {
                            if (videoView != null)
                                videoView.seekTo(startTime);
                        }

                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {

        }
    }


    @Override
    public void onDestroy() {

        // Releases the player before the activity itself is torn down.
        if (videoView != null)
            videoView.release();
         super.onDestroy();
    }

    /**
     * Pausing here and resuming in onResume ties playback to the screen being visible.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (videoView != null)
            videoView.resume();
    }

}
