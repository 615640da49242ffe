// Stand-in for DKVideoPlayer's BaseVideoController: the layer over a VideoView that follows its
// play state and, while it plays, its progress.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

public abstract class BaseVideoController extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 150;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (videoView != null && videoView.isPlaying()) {
                onProgress(videoView.getDuration(), videoView.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public BaseVideoController(Context context) {
        super(context);
    }

    /** Called by VideoView.setVideoController. */
    public void setVideoView(VideoView view) {
        videoView = view;
    }

    /** Called by the VideoView on each change (VideoView.STATE_*); progress is polled while playing. */
    public void setPlayState(int playState) {
        handler.removeCallbacks(progressTick);
        if (playState == VideoView.STATE_PLAYING) {
            handler.post(progressTick);
        }
        onPlayStateChanged(playState);
    }

    /** On the main thread. */
    protected abstract void onPlayStateChanged(int playState);

    /** On the main thread, every PROGRESS_INTERVAL_MS while playing; times in milliseconds. */
    protected abstract void onProgress(int duration, int position);
}
