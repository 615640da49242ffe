/*
 * Plays one file, whose path arrives in the "video_path" extra; playback begins as soon as the
 * screen is built.
 */
package com.quavevik.myplayer;

import android.app.Activity;
import android.os.Bundle;

import com.dueeeke.videoplayer.player.VideoView;
import com.quavevik.converter.R;

/**
 * Plays a finished result, given by the "video_path" extra.
 */
public class VideoPlayer extends Activity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.player_view);
        videoView.setUrl(getIntent().getStringExtra("video_path"));
        videoView.start();
    }

    @Override
    public void onDestroy() {
        // The player is released here, pairing with the start in onCreate, so playback ends with
        // the screen.
        videoView.release();
        super.onDestroy();
    }
}
