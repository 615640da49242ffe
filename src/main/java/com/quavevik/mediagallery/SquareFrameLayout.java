/*
 * Measures a FrameLayout as a square and reports each size change to an optional listener. The
 * side length comes from the parent's measure specs, and the children are then laid out with that
 * exact square spec.
 */
package com.quavevik.mediagallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gallery.SizeChangedListener;

public class SquareFrameLayout extends FrameLayout {
    /**
     * Set by setOnSizeChangedListener; it may be null, and then size changes are not reported.
     */
    public SizeChangedListener sizeChangedListener;

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With no size given in either direction, the children are measured normally, and the
        // smaller of the resulting width and height becomes the side.
        if(widthSize == 0 && heightSize == 0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int smallSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(smallSize, smallSize);
        } else{
            int squareSpec = -1;
            // With one size zero, the other one is the side; for example, a 0×400 spec gives
            // 400×400.
            if(widthSize == 0 || heightSize == 0){
                squareSpec = MeasureSpec.makeMeasureSpec(Math.max(widthSize, heightSize), MeasureSpec.EXACTLY);
            } else {
                // With both sizes given, the smaller one wins; for example, 300×500 gives an
                // EXACTLY 300 spec for both. The spec modes are ignored here.
                squareSpec = MeasureSpec.makeMeasureSpec(Math.min(widthSize, heightSize), MeasureSpec.EXACTLY);
            }

            super.onMeasure(squareSpec, squareSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(sizeChangedListener != null){
            // Called after super, with the same new and old dimensions the framework passed in.
            sizeChangedListener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }

    public void setOnSizeChangedListener(SizeChangedListener listener){
        sizeChangedListener = listener;
    }
}
