// Stand-in for DKVideoPlayer's StandardVideoController: shows a title and passes the player's play
// state and progress to one PlayerStateListener.
package controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import component.PlayerStateListener;

public class PlayerControllerView extends BaseVideoController {
    private final TextView titleView;
    private PlayerStateListener listener;

    public PlayerControllerView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    /** isLive would hide a seek bar; this controller draws none. */
    public void setTitle(String title, boolean isLive) {
        titleView.setText(title);
    }

    /** The listener's own view, if any, is shown over the picture. */
    public void setPlayerStateListener(PlayerStateListener stateListener) {
        listener = stateListener;
        View view = stateListener.getView();
        if (view != null) {
            addView(view);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        if (listener != null) {
            listener.onPlayStateChanged(playState);
        }
    }

    @Override
    protected void onProgress(int duration, int position) {
        if (listener != null) {
            listener.onProgressChanged(duration, position);
        }
    }
}
