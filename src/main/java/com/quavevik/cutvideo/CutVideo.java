/*
 * Presents the same range-selection screen as CutVid, with the same layout, slider and looping
 * preview. When the done button is pressed with a range of at least five seconds, it stores the
 * range and source path in AppSettings and starts Done. onCreate reads the "path" extra, measures
 * the file, fills the labels and starts playback. DurView reports new ranges to onRangeChanged,
 * which mirrors them into the fields, labels and AppSettings. A failure while setting up the
 * preview shows the crop_file_access_error message.
 */
package com.quavevik.cutvideo;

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
import com.quavevik.compress.Done;
import com.quavevik.cutvideo.cutter.DurView;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.io.File;
import java.io.IOException;

import settings.AppSettings;
import videoinfo.VideoInfo;
import videoinfo.VideoInfoReader;

/**
 * Trim screen that only records the chosen range and source path in AppSettings. It then hands
 * off to Done instead of cutting here.
 */
public class CutVideo extends Activity implements View.OnClickListener, DurView.RangeChangeListener {
    public Button trimButton;
    public Button durationButton;
    public DurView durView;
    /**
     * End of the selected range in milliseconds. It starts at the full length and is read by the
     * preview loop in setProgress.
     */
    public int endTime;
    public int startTime;
    public TextView startTimeView;
    public VideoView videoView;
    public String videoPath;
    public TextView endTimeView;
    public VideoInfo mediaFileInfo;
    /**
     * Set in the constructor and only used by onCreate to make sure the folder exists.
     */
    public String outputDir;

    /**
     * The Handler created here is discarded. The output folder path is fixed at construction time
     * from AppSettings.outputFolder.
     */
    public CutVideo() {
        new Handler();
        outputDir = AppSettings.outputFolder+"/";
    }

    // Formats milliseconds as h:mm:ss; the flag zero-pads hours and minutes
    public static String formatTime(int milliseconds, boolean pad) {
        // Total minutes drive the seconds remainder, and minutes % 60 is shown. For 65000 ms:
        // hours 0, minutes 1, seconds 5, giving 00:01:05 when padded or 0:1:05 without.
        int hours = milliseconds / 3600000;
        int minutes = milliseconds / 60000;
        int seconds = (milliseconds - minutes * 60 * 1000) / 1000;
        String hoursPad = "";
        if (pad && hours < 10) {
            hoursPad = hoursPad + "0";
        }
        String hoursText = hoursPad + hours + ":";
        if (pad && minutes % 60 < 10) {
            hoursText = hoursText + "0";
        }
        String hoursAndMinutes = hoursText + (minutes % 60);
        if (seconds < 10) {
            return hoursAndMinutes + ":0" + seconds;
        }
        return hoursAndMinutes + ":" + seconds;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_vid2);
        // Source video path from the caller's "path" extra; it is later handed to Done through
        // AppSettings.videoPath.
        videoPath = this.getIntent().getStringExtra("path");

        // Creates the output folder, and any missing parents, if it does not exist yet.
        File fileDir = new File(outputDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        // The value read with key 9 is parsed as the full length in milliseconds and narrowed to
        // int for the range fields below.
        long vidDuration = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
        int videoWidth = Integer.valueOf(mediaMetadataRetriever.extractMetadata(18)).intValue();
        int videoHeight = Integer.valueOf(mediaMetadataRetriever.extractMetadata(19)).intValue();
        try {
            mediaMetadataRetriever.release();
        } catch (IOException ignored) {
        }
        Log.e("file==", "==" + videoPath);
        ImageButton exitButton = findViewById(R.id.exit);
        exitButton.setOnClickListener(this);
        trimButton = findViewById(R.id.btn_done);
        trimButton.setSelected(true);
        trimButton.setOnClickListener(this);
        durationButton = findViewById(R.id.durationButton);
        durationButton.setSelected(true);
        Log.e("actionBarHeight==", "==0");
        Log.e("duration==", "==" + vidDuration);
        startTimeView = findViewById(R.id.startTimeView);
        endTimeView = findViewById(R.id.endTimeView);
        try {
            // The initial selection is the whole video, from 0 to the full length.
            startTime = 0;
            endTime = (int) vidDuration;
            AppSettings.startTime = 0;
            AppSettings.endTime = (int) vidDuration;
            startTimeView.setText(formatTime(0, true));
            endTimeView.setText(formatTime((int) vidDuration, true));
            durationButton.setText("Duration : " + formatTime((int) vidDuration, true));
        } catch (Exception e) {
        }
        // A failure while setting up the preview or slider is reported with a file access message
        // instead of being ignored.
        try {
            videoView = findViewById(R.id.video_view2);
            mediaFileInfo = VideoInfoReader.read(videoPath);
            durView = findViewById(R.id.durView);
            durView.setRangeChangeListener(this);
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(getString(R.string.app_name), false);
            videoView.setVideoController(controller);
            videoView.setUrl(videoPath);
            // Looping plus the setProgress check below keep the preview inside the range. With
            // 1000 to 6000 ms, playback reaching 6000 jumps back to 1000.
            videoView.setLooping(true);
            videoView.start();
            durView.setMediaFileInfo(mediaFileInfo);
            // This component has no view of its own; it only observes the progress the controller
            // reports.
            controller.addControlComponent(new IControlComponent() {
                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void attach(ControlWrapper controlWrapper) {
                }

                @Override
                public void onLockStateChanged(boolean isLocked) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void setProgress(int duration, int position) {
                    // Loop playback back to the range start once it passes the range end
                    try {
                        if (position >= endTime && videoView != null) {
                            videoView.seekTo(startTime);
                        }
                    } catch (Exception e1) {
                    }
                }

                @Override
                public void onVisibilityChanged(boolean isVisible, Animation anim) {
                }
            });
        } catch (Exception e2) {
            VideoInfoReader.showMessage(this, getString(R.string.crop_file_access_error));
        }
    }

    @Override // com.quavevik.cutvideo.cutter.DurView.RangeChangeListener
    public void onRangeStart() {
    }

    /**
     * Called by DurView with the new range in milliseconds. It updates the fields and AppSettings,
     * refreshes the labels and seeks the preview to the new start. For 0 to 65000 the duration
     * label reads 00:01:05.
     */
    @Override // com.quavevik.cutvideo.cutter.DurView.RangeChangeListener
    public void onRangeChanged(int start, int end) {
        try {
            startTime = start;
            endTime = end;
            Log.e("==start==", startTime + "");
            Log.e("==end==", endTime + "");
            AppSettings.startTime = start;
            AppSettings.endTime = end;
            startTimeView.setText(formatTime(start, true));
            endTimeView.setText(formatTime(end, true));
            int duration = end - start;
            durationButton.setText("Duration : " + formatTime(duration, true));
            videoView.seekTo(start);
        } catch (Exception e) {
        }
    }

    @Override // com.quavevik.cutvideo.cutter.DurView.RangeChangeListener
    public void onSeekPosition(int ms) {
        Log.e("2", "==2==" + ms);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (videoView != null) {
            videoView.pause();
        }
        try {
            AppSettings.startTime = startTime;
            AppSettings.endTime = endTime;
            // -1 is RESULT_OK. The range itself travels through AppSettings.
            setResult(-1);
            finish();
        } catch (Exception e1) {
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId != R.id.btn_done) {
            if (viewId != R.id.exit) {
                return;
            }
            onBackPressed();
            return;
        }
        // The preview is paused before Done is opened, so it does not play on behind it.
        if (videoView != null) {
            videoView.pause();
        }
        try {
            // The selected range must be at least 5 seconds long; 2500 ms to 7400 ms (4.9 s) is not
            if (endTime - startTime >= 5000) {
                // Done reads the range and path from AppSettings, so these must be set before
                // startActivity.
                AppSettings.startTime = startTime;
                AppSettings.endTime = endTime;
                Intent intent = new Intent(this, Done.class);
                AppSettings.videoPath = videoPath;
                startActivity(intent);
            } else {
                VideoInfoReader.showMessage(this, "Minimum cutting duration 5 seconds ! ");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pausing on leaving the foreground pairs with resume in onResume.
     */
    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Releases the player before the Activity is torn down.
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }
}
