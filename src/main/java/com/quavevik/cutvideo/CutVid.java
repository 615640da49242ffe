/*
 * Lets the user pick a time range of a local video on a DurView slider while a looping preview
 * plays, then cuts that range with FFmpeg into a new MP4 and opens it in VideoPlayer. onCreate
 * reads the source from the "path" extra, measures its length, fills the labels and starts
 * playback. onRangeChanged keeps startTime, endTime, the labels and AppSettings in step. The done
 * button checks the five-second minimum and calls startCut, whose asynchronous callbacks drive the
 * progress dialog, a media scan of the output and the hand-off to the player.
 */
package com.quavevik.cutvideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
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
import com.quavevik.myplayer.VideoPlayer;
import com.coder.ffmpeg.call.ICallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.io.File;
import java.io.IOException;

import settings.AppSettings;
import timeutils.TimeUtils;
import videoinfo.VideoInfo;
import videoinfo.VideoInfoReader;

public class CutVid extends Activity implements View.OnClickListener, DurView.RangeChangeListener {
    public Button trimButton;
    public Button durationButton;
    public DurView durView;
    /**
     * End of the selected range in milliseconds. It starts at the full length and is read by the
     * preview loop in setProgress and by startCut.
     */
    public int endTime;
    /**
     * Full path of the most recent cut. startCut builds it, and the completion and scan callbacks
     * read it back later.
     */
    public String outputPath;
    /**
     * Created in the FFmpeg onStart callback, so it stays null until a cut begins; onError and
     * onDestroy check for that.
     */
    public ProgressDialog progressDialog;
    public int startTime;
    public TextView startTimeView;
    public VideoView videoView;
    public String videoPath;
    public TextView endTimeView;
    public VideoInfo mediaFileInfo;
    /**
     * Only used to post progress updates to the dialog; the no-argument constructor binds it to
     * the looper of the thread that creates the Activity.
     */
    public Handler handler = new Handler();
    /**
     * Resolved once when the instance is created, so a later change to AppSettings.outputFolder
     * does not affect this screen.
     */
    public String outputDir = AppSettings.outputFolder+"/";

    // Formats milliseconds as h:mm:ss; the flag zero-pads hours and minutes
    public static String formatTime(int milliseconds, boolean pad) {
        // minutes holds total minutes, so seconds is the remainder after whole minutes and minutes
        // % 60 is the shown part. For 3725000 ms: hours 1, minutes 62, seconds 5, giving 01:02:05
        // when padded.
        int hours = milliseconds / 3600000;
        int minutes = milliseconds / 60000;
        int seconds = (milliseconds - minutes * 60 * 1000) / 1000;
        String hoursPad = "";
        if (pad && hours < 10) {
            hoursPad = hoursPad + "0";
        }
        String hoursText = hoursPad + hours + ":";
        // Without the flag only seconds get a leading zero, so 3725000 ms becomes 1:2:05.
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

        // Source video path from the caller's "path" extra; metadata, preview and the FFmpeg input
        // all use it.
        videoPath = this.getIntent().getStringExtra("path");

        // Creates the output folder, and any missing parents, before startCut writes into it.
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
            // The same range is mirrored into AppSettings so that other screens read the current
            // selection.
            AppSettings.startTime = 0;
            AppSettings.endTime = (int) vidDuration;
            startTimeView.setText(formatTime(0, true));
            endTimeView.setText(formatTime((int) vidDuration, true));
            durationButton.setText("Duration : " + formatTime((int) vidDuration, true));
        } catch (Exception e) {
        }

        // Any failure from here on is swallowed silently, leaving the screen without a working
        // preview or slider.
        try {
            videoView = findViewById(R.id.video_view2);
            mediaFileInfo = VideoInfoReader.read(videoPath);
            durView = findViewById(R.id.durView);
            // Range changes from the slider arrive in onRangeChanged and onSeekPosition of this
            // Activity.
            durView.setRangeChangeListener(this);
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(getString(R.string.app_name), false);
            videoView.setVideoController(controller);
            videoView.setUrl(videoPath);
            // Looping plus the setProgress check below keep the preview inside the range. With a
            // range of 3000 to 9000 ms, playback reaching 9000 jumps back to 3000.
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
        }
    }

    @Override // com.quavevik.cutvideo.cutter.DurView.RangeChangeListener
    public void onRangeStart() {
    }

    /**
     * Called by DurView with the new range in milliseconds. It updates the fields and AppSettings,
     * refreshes the three labels and seeks the preview to the new start. For 2000 to 9500 the
     * duration label reads 00:00:07.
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
            // -1 is Activity.RESULT_OK. The caller gets the range through AppSettings, not
            // through the result Intent.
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
        // Pausing first stops the preview from playing on while the cut runs.
        if (videoView != null) {
            videoView.pause();
        }
        try {
            // The selected range must be at least 5 seconds long: 500 ms to 5499 ms is rejected,
            // 0 to 5000 ms accepted.
            if (endTime - startTime >= 5000) {
                AppSettings.startTime = startTime;
                AppSettings.endTime = endTime;
                startCut();
            } else {
                VideoInfoReader.showMessage(this, "Minimum cutting duration 5 seconds ! ");
            }
        } catch (Exception e) {
        }
    }

    public final void startCut() {

        // The file name comes from the current time formatted by TimeUtils, so each cut gets its
        // own file under outputDir; -y lets FFmpeg overwrite a file that already has that name.
        outputPath =  outputDir + TimeUtils.formatTimestamp(System.currentTimeMillis()) + ".mp4";
        Log.e("==videoPath=", "===" + videoPath);
        Log.e("=outputpath==", "===" + outputPath);
        Log.e("==startCutTime=", "===" + startTime);
        try {

            // Milliseconds are truncated to whole seconds before the command is built. A range of
            // 2500 to 9900 ms becomes start 2 and duration 9 - 2 = 7 seconds.
            int startSeconds = startTime / 1000;
            int endSeconds = endTime / 1000;
            String durationText = String.valueOf(endSeconds - startSeconds);
            // This parsed copy of the duration feeds only the log line below.
            int durationSeconds = Integer.parseInt(durationText);

            Log.e("==startCutTime==", "==" + startTime);
            Log.e("==endCutTime==", "==" + endTime);
            Log.e("==final==", "==" + durationSeconds );

            // -ss before -i makes FFmpeg seek in the input, and -t limits the output to duration
            // seconds. With stream copy the cut can only begin at a point the streams allow, and
            // -avoid_negative_ts 1 shifts timestamps so they start non-negative.
            String start = String.valueOf(startSeconds);
            String duration = String.valueOf(endSeconds - startSeconds);

            // Cut the range with stream copy, without re-encoding
            FFmpegCommand.runAsync(new String[]{"-y", "-ss", start,
                    "-t", duration, "-accurate_seek",
                    "-i", videoPath, "-codec", "copy",
                    "-avoid_negative_ts", "1",
                    outputPath}, new ICallBack() {

                @Override
                public void onStart() {
                    // The dialog is built only once FFmpeg reports a start. The user cannot
                    // dismiss it, and it runs from 0 to 100.
                    progressDialog = new ProgressDialog(CutVid.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Processing file ...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setProgress(0);
                    progressDialog.setMax(100);
                    progressDialog.show();
                }

                @Override
                public void onProgress(final int progress) {
                    try {
                        // Each update is posted through handler, so the dialog changes on the
                        // handler's thread rather than on the callback's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setProgress(progress);
                            }
                        });
                    }catch (Exception exception){

                    }
                }

                @Override
                public void onError(Throwable t) {
                    // The null check covers an error reported before onStart has created the
                    // dialog.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    VideoInfoReader.showMessage(CutVid.this, getString(R.string.crop_error));
                }

                @Override
                public void onComplete() {
                    // The new file is announced twice, by the scan broadcast and by
                    // MediaScannerConnection. Only the latter's completion closes the dialog and
                    // opens the result.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(outputPath);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                    MediaScannerConnection.scanFile(CutVid.this,
                            new String[]{outputPath},
                            new String[]{"video/mp4"},
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override // MediaScannerConnection.OnScanCompletedListener
                                public void onScanCompleted(String path, Uri uri) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // The player receives the cut file under the "video_path"
                                    // extra.
                                    Intent intent = new Intent(CutVid.this, VideoPlayer.class);
                                    intent.putExtra("video_path", outputPath);
                                    startActivity(intent);
                                }
                            });
                }
            });
        } catch (Exception e) {
            // Failures while building the command are only logged; the user sees no message.
            Log.e("==Exception", "=" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        // Pauses the preview whenever the screen leaves the foreground.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // Resumes the preview paused in onPause.
            videoView.resume();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Releases the player before the Activity is torn down.
        if (videoView != null) {
            videoView.release();
        }
        // A cut still running leaves no dialog on a window that is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
