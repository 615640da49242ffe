// Stand-in for DKVideoPlayer's IControlComponent: a part of the player's controller told about the
// player's state.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    /** A view to show over the picture, or null. */
    View getView();

    void attach(ControlWrapper controlWrapper);

    void onLockStateChanged(boolean isLocked);

    /** One of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /** Times in milliseconds, on the main thread while playing. */
    void setProgress(int duration, int position);

    void onVisibilityChanged(boolean isVisible, Animation anim);
}
