/*
 * Lets the user pick a start and end time within a video file while a looping preview plays, then
 * hands the chosen range to Done. onCreate reads the duration and size with
 * MediaMetadataRetriever, sets the range to the whole video, and wires up the range bar, the
 * player and a progress watcher. After that, onRangeChanged updates the fields, the static
 * AppSettings, the time labels and the player position. The range is held in both
 * startPosition/endPosition and AppSettings.startTime/endTime, and every path that writes it sets
 * both. The Done button opens Done only for ranges of at least five seconds, while back and cancel
 * store the range and finish with RESULT_OK.
 */
package com.quavevik.compress;

import android.annotation.SuppressLint;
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

/**
 * Screen for choosing a start and end point in a video; the chosen range is stored in static
 * AppSettings fields and read by Done.
 */
public class CutComprerssVideo extends Activity implements View.OnClickListener, DurView.RangeChangeListener {

    /**
     * cutButton is the Done button; durationButton is used only as a label showing the length of
     * the selected range.
     */
    public Button cutButton, durationButton;


    public VideoView videoView;

    /**
     * outputDir always ends with a slash, so file names can be appended directly; videoPath is the
     * source file taken from the "path" intent extra.
     */
    public String outputDir, videoPath;

    public DurView durView;

    public VideoInfo mediaInfo;

    /**
     * The selected range, in milliseconds from the start of the video. It starts as 0 to the full
     * duration and is updated by onRangeChanged.
     */
    public int startPosition, endPosition;

    public TextView startTimeText, endTimeText;


    public CutComprerssVideo() {
        new Handler();
        // outputDir is built when the object is constructed, so it uses whatever
        // AppSettings.outputFolder holds at that moment.
        outputDir = AppSettings.outputFolder + "/";
    }

    /**
     * Formats milliseconds as hours:minutes:seconds; pad adds a leading zero to the hours and
     * minutes below ten. For example, 3725000 ms gives hours 1, minutes 62 and seconds (3725000 -
     * 3720000) / 1000 = 5, so pad=true yields "01:02:05" and pad=false yields "1:2:05".
     */
    public static String formatTime(int ms, boolean pad) {
        String time;
        int hours = ms / 3600000;
        // minutes is the total count of whole minutes, not minutes within the hour, so the seconds
        // line can subtract it whole and the minute text takes it modulo 60.
        int minutes = ms / 60000;
        int seconds = (ms - minutes * 60 * 1000) / 1000;
        String hoursText = (pad && hours < 10 ? "0" : "") + hours + ":";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(hoursText);
        stringBuilder.append((pad && minutes % 60 < 10 ? "0" : ""));
        stringBuilder.append(minutes % 60);
        stringBuilder.append(":");
        time = stringBuilder.toString();
        // Seconds are always padded to two digits, whatever pad is.
        if (seconds < 10) {
            time = time + "0";
        }
        return time + seconds;
    }

    @Override
    public void onSeekPosition(int ms) {

        Log.e("2", "==2==" + ms);

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onRangeChanged(int start, int end) {
        try {
            startPosition = start;
            endPosition = end;
            Log.e("==start==", "" + startPosition);
            Log.e("==end==", "" + endPosition);
            // Length of the selection; for example, start 2000 and end 9500 show "Duration :
            // 00:00:07".
            int duration = end - start;
            // The static settings must be kept in step with the fields because Done reads only
            // AppSettings.
            AppSettings.startTime = start;
            AppSettings.endTime = end;
            this.startTimeText.setText(formatTime(start, true));
            this.endTimeText.setText(formatTime(end, true));
            this.durationButton.setText("Duration : " + formatTime(duration, true));
            // Jumps the preview to the new start so that playback reflects the selection.
            videoView.seekTo(start);

            return;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRangeStart() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBackPressed() {
        if (videoView != null) {
            videoView.pause();
        }
        try {
            int start = startPosition;
            AppSettings.startTime = start;
            int end = endPosition;
            AppSettings.endTime = end;
            setResult(-1);
            finish();
            return;
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onClick(View v) {
        // Cancel behaves like back. Done checks the range length before opening the next screen.
        switch (v.getId()) {
            case R.id.cancelBtn:
                onBackPressed();
                return;
            case R.id.doneBtn:
                if (videoView != null) {
                    videoView.pause();
                }
                try {
                    int startTimeNew = startPosition;
                    int endTimeNew = endPosition;
                    // Cuts shorter than five seconds (4,999 ms included) are refused with a
                    // message instead of opening Done.
                    if (!(endTimeNew - startTimeNew < 5000)) {
                        AppSettings.startTime = startTimeNew;
                        AppSettings.endTime = endTimeNew;
                        Intent intent = new Intent(this, Done.class);
                        // Done reads the source path from AppSettings, so it must be set before
                        // startActivity.
                        AppSettings.videoPath = videoPath;
                        startActivity(intent);
                        return;
                    }
                    VideoInfoReader.showMessage(this, "Minimum cutting duration 5 seconds ! ");
                    return;
                } catch (Exception ignored) {
                }
            default:
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cut_compress_video);

        videoPath = getIntent().getStringExtra("path");

        File outputFile = new File(outputDir);
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration metadata is in milliseconds and is used later as endPosition.
        long duration = Long.parseLong(time);
        String videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        Integer parsedWidth = Integer.valueOf(videoWidth);
        Integer parsedHeight = Integer.valueOf(videoHeight);
        try {
            // Releases the retriever as soon as the metadata has been read; an IOException from
            // release is ignored.
            mediaMetadataRetriever.release();
        } catch (IOException ignored) {
        }

        Log.e("file==", "==" + videoPath);

        ((ImageButton) findViewById(R.id.cancelBtn)).setOnClickListener(this);

        cutButton = findViewById(R.id.doneBtn);
        cutButton.setSelected(true);
        cutButton.setOnClickListener(this);

        durationButton = findViewById(R.id.durationBtn);
        durationButton.setSelected(true);

        int actionBarHeight = 0;
        Log.e("actionBarHeight==", "==" + actionBarHeight);
        Log.e("duration==", "==" + duration);

        startTimeText = findViewById(R.id.startTime);
        endTimeText = findViewById(R.id.endTime);

        try {

            startPosition = 0;
            // The initial range covers the whole video. Because start is 0, the duration label can
            // show endPosition directly.
            endPosition = (int) duration;
            AppSettings.startTime = startPosition;
            AppSettings.endTime = endPosition;
            startTimeText.setText(formatTime(startPosition, true));
            endTimeText.setText(formatTime(endPosition, true));
            durationButton.setText("Duration : " + formatTime(endPosition, true));
        } catch (Exception ignored) {
        }

        try {

            videoView = findViewById(R.id.video_view);


            // VideoInfoReader's result is passed to the range bar below so that it can draw
            // against this file.
            mediaInfo = VideoInfoReader.read(videoPath);

            durView = findViewById(R.id.rangeSeekbar);
            durView.setRangeChangeListener(this);
            //create a controller
            StandardVideoController controller = new StandardVideoController(this);
            //set the title
            controller.addDefaultControlComponent(getString(R.string.app_name), false);
            //set the controller to VideoView
            videoView.setVideoController(controller);
            //set the video path
            videoView.setUrl(videoPath);
            //start playing the video

            videoView.setLooping(true);
            videoView.start();


            durView.setMediaFileInfo(this.mediaInfo);

            // Extra controller component whose only working callback is setProgress, which watches
            // the playback position.
            IControlComponent controlComponent = new IControlComponent() {
                @Override
                public void setProgress(int duration, int position) {
                    // loop back to the selected start once playback passes the selected end
                    try {
                        // When playback reaches or passes the selected end, it seeks back to the
                        // selected start, so the preview repeats only the chosen range.
                        if (position >= endPosition) {
                            if (videoView != null) {
                                videoView.seekTo(startPosition);
                            }
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onPlayStateChanged(int playState) {

                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onVisibilityChanged(boolean isVisible, Animation animation) {

                }

                @Override
                public void attach(ControlWrapper controlWrapper) {

                }

                @Override
                public void onLockStateChanged(boolean isLocked) {

                }

                @Override
                public View getView() {
                    return null;
                }
            };
            controller.addControlComponent(controlComponent);


        } catch (Exception ignored) {
        }

    }


    @Override
    public void onDestroy() {
        // Releases the player so that its resources are freed with the activity.
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview while the screen is not in the foreground; onResume resumes it.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }
}
