package com.quavevik.cutvideo.cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import videoinfo.VideoInfo;

/**
 * Range bar over a video's duration with a start and an end handle moved by touch.
 */
public class DurView extends View {

    public interface RangeChangeListener {
        // A handle was touched.
        void onRangeStart();

        // A handle was let go; the new range in milliseconds.
        void onRangeChanged(int startMs, int endMs);

        // A handle is being dragged to this time in milliseconds.
        void onSeekPosition(int ms);
    }

    public RangeChangeListener listener;
    public long durationMs;
    public int startMs;
    public int endMs;
    // The handle being dragged: 0 none, 1 start, 2 end.
    public int dragging;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float handleWidth;

    public DurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Handle width of 12 dp, e.g. 36 px at density 3.
        handleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void setRangeChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the whole video as the range.
     */
    public void setMediaFileInfo(VideoInfo info) {
        durationMs = info.duration;
        startMs = 0;
        endMs = (int) info.duration;
        invalidate();
    }

    public float barWidth() {
        // Never below 1, so msAt does not divide by zero before layout.
        return Math.max(1f, getWidth() - 2 * handleWidth);
    }

    public float xOf(int ms) {
        // Zero duration puts every time at the bar's left end. Example: width 300, handles 12
        // gives a bar of 276, and 5000 of 10000 ms lands at 12 + 138 = 150.
        return durationMs == 0 ? handleWidth : handleWidth + barWidth() * ms / durationMs;
    }

    public int msAt(float x) {
        // Clamped to 0..1, so touches on the handles or past the bar give 0 or the full duration.
        float fraction = Math.min(1f, Math.max(0f, (x - handleWidth) / barWidth()));
        return Math.round(fraction * durationMs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before a video with a duration is set, touches are not taken.
        if (durationMs == 0) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer handle; a tie, as when both sit at one spot, goes to the start
                // handle.
                dragging = Math.abs(x - xOf(startMs)) <= Math.abs(x - xOf(endMs)) ? 1 : 2;
                if (listener != null) listener.onRangeStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                if (listener != null) listener.onSeekPosition(dragging == 1 ? startMs : endMs);
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(x);
                dragging = 0;
                if (listener != null) listener.onRangeChanged(startMs, endMs);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel keeps the range moved so far and sends no onRangeChanged.
                dragging = 0;
                return true;
        }
        return false;
    }

    // The start handle stays before the end handle and the end handle after the start.
    public void moveTo(float x) {
        int ms = msAt(x);
        if (dragging == 1) {
            startMs = Math.min(ms, endMs);
        } else if (dragging == 2) {
            endMs = Math.max(ms, startMs);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(handleWidth, h / 3, getWidth() - handleWidth, 2 * h / 3, paint);
        paint.setColor(Color.rgb(0x2e, 0x7d, 0x32));
        canvas.drawRect(xOf(startMs), h / 3, xOf(endMs), 2 * h / 3, paint);
        paint.setColor(Color.DKGRAY);
        // The handles are drawn outside the range: the start handle to the left of its time, the
        // end handle to the right.
        canvas.drawRect(xOf(startMs) - handleWidth, 0, xOf(startMs), h, paint);
        canvas.drawRect(xOf(endMs), 0, xOf(endMs) + handleWidth, h, paint);
    }
}
