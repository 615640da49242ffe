// Stand-in for DKVideoPlayer's StandardVideoController: shows a title and passes the player's play
// state and progress to one control component.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class StandardVideoController extends BaseVideoController {
    private final TextView titleView;
    private IControlComponent listener;

    public StandardVideoController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    /** isLive would hide a seek bar; this controller draws none. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        titleView.setText(title);
    }

    /** The component's own view, if any, is shown over the picture. */
    public void addControlComponent(IControlComponent component) {
        // Keeps only the last component and never calls attach; DKVideoPlayer keeps and attaches
        // every one.
        listener = component;
        View view = component.getView();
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
            listener.setProgress(duration, position);
        }
    }
}
