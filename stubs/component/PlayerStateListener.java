// Stand-in for DKVideoPlayer's IControlComponent: a part of the player's controller told about the
// player's state.
package component;

import android.view.View;
import android.view.animation.Animation;

public interface PlayerStateListener {

    /** A view to show over the picture, or null. */
    View getView();

    void onControlStateChanged(ControlState state);

    void onLockStateChanged(boolean isLocked);

    /** One of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /** Times in milliseconds, on the main thread while playing. */
    void onProgressChanged(int duration, int position);

    void onVisibilityChanged(boolean isVisible, Animation anim);
}
