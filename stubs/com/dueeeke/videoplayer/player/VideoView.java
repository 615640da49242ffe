// Stand-in for DKVideoPlayer's VideoView: plays one file with android.media.MediaPlayer onto a
// SurfaceView and reports its play state to the controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    /**
     * PLAYING is 2 here, but 3 in DKVideoPlayer, which also has PREPARED, buffering and other
     * states this stub never reports.
     */
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;

    private BaseVideoController controller;
    private MediaPlayer player;
    private String url;
    private boolean looping;
    /** Whether player may seek and report times. */
    private boolean prepared;
    private int state = STATE_IDLE;
    /** The surface to draw on, while it exists. */
    private SurfaceHolder surface;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surface = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts the controller over the picture; it gets every play-state change. */
    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        controller.setVideoView(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A file path. */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** Opens the file and plays it once prepared; after a pause or the end it plays on. */
    public void start() {
        if (player == null) {
            open();
        } else if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            play();
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            player.pause();
        }
        if (state == STATE_PLAYING || state == STATE_PREPARING) {
            setState(STATE_PAUSED);
        }
    }

    /** Seeks to ms milliseconds; ignored until the file is prepared. */
    public void seekTo(long ms) {
        if (prepared) {
            player.seekTo((int) ms);
        }
    }

    /** Resumes after pause(); does nothing in any other state. */
    public void resume() {
        if (state == STATE_PAUSED) {
            play();
        }
    }

    /** Releases the player; a later start() opens the file again. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
            setState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** In milliseconds; 0 until prepared. */
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** In milliseconds; 0 until prepared. */
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    private void open() {
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // A pause() while preparing leaves it paused
            if (state == STATE_PREPARING) {
                play();
            }
        });
        player.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            setState(STATE_ERROR);
            return true;
        });
        try {
            player.setDataSource(url);
            player.setLooping(looping);
            if (surface != null) {
                player.setDisplay(surface);
            }
            setState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    private void play() {
        if (prepared) {
            player.start();
            setState(STATE_PLAYING);
        } else {
            setState(STATE_PREPARING);
        }
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.setPlayState(newState);
        }
    }
}
