/*
 * Shows an image with its four corners cut into quarter-ellipse curves, and keeps the view square.
 * The constructor reads the corner radii and prepares two paints. On each frame, draw() renders
 * the normal ImageView output into a reusable offscreen bitmap, erases the four corner regions
 * from it, and then copies the result onto the real canvas. The bitmap is freed when the view is
 * detached and rebuilt on the next draw.
 */
package com.quavevik.mediagallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavevik.converter.R;

public class RoundSquareView extends ImageView {
    //圆角大小
    public int radiusY = 5;
    /**
     * Horizontal corner radius in pixels; with radiusY it sets the size of the ellipse that each
     * corner arc follows.
     */
    public int radiusX = 5;
    /**
     * Offscreen copy of the view's pixels, sized to the view; it is null before the first draw and
     * after detach.
     */
    public Bitmap maskBitmap;
    /**
     * Erases the corner regions from maskBitmap: DST_OUT clears the destination wherever this
     * opaque white paint draws.
     */
    public Paint cornerPaint;
    /**
     * Copies the finished mask bitmap onto the real canvas; a null xfermode means normal
     * source-over drawing.
     */
    public Paint bitmapPaint;

    public RoundSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Index 1 of the styleable array gives radiusX and index 0 gives radiusY; a missing
            // attribute keeps 5, used directly as pixels.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuViewRoundAngleImageView);
            radiusX = typedArray.getDimensionPixelSize(1, radiusX);
            radiusY = typedArray.getDimensionPixelSize(0, radiusY);
            typedArray.recycle();
        } else {
            // Without attributes, the defaults are treated as dp; for example, density 3 turns 5
            // into 15 pixels.
            float density = context.getResources().getDisplayMetrics().density;
            radiusX = (int) (radiusX*density);
            radiusY = (int) (radiusY*density);
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Created at the size of the first draw, and again whenever the size changes; the width
        // and height must be non-zero at that point.
        if (maskBitmap == null || maskBitmap.getWidth() != getWidth() || maskBitmap.getHeight() != getHeight()) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Cleared each time, so nothing of the last frame shows through transparent content.
        maskBitmap.eraseColor(Color.TRANSPARENT);

        Canvas maskCanvas = new Canvas(maskBitmap);
        // Renders the view into the offscreen bitmap instead of the screen, so the corner erasing
        // below only removes this view's own pixels.
        super.draw(maskCanvas);

        Path path = new Path();
        // Top-left corner: the path runs from (0,radiusY) to the corner (0,0), then to
        // (radiusX,0), and the arc sweeps -90 degrees from the top of the ellipse back to its left
        // side, enclosing only the area outside the curve.
        path.moveTo(0, radiusY);
        path.lineTo(0, 0);
        path.lineTo(radiusX, 0);
        RectF rectangle = new RectF(0, 0, radiusX*2, radiusY*2);
        path.arcTo(rectangle, -90, -90);
        path.close();
        maskCanvas.drawPath(path, cornerPaint);

        path = new Path();
        path.moveTo(getWidth(), radiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - radiusX, 0);
        rectangle = new RectF(getWidth() - radiusX*2, 0, getWidth(), 0 + radiusY*2);
        // Top-right corner: the arc runs from (width-radiusX,0) at -90 degrees, sweeping +90 to
        // (width,radiusY).
        path.arcTo(rectangle, -90, 90);
        path.close();
        maskCanvas.drawPath(path, cornerPaint);

        path = new Path();
        path.moveTo(0, getHeight() - radiusY);
        path.lineTo(0, getHeight());
        path.lineTo(radiusX, getHeight());
        rectangle = new RectF(0, getHeight() - radiusY*2, 0 + radiusX*2, getHeight());
        // Bottom-left corner: the arc starts at the bottom point (radiusX,height) at 90 degrees
        // and sweeps to the left point (0,height-radiusY).
        path.arcTo(rectangle, 90, 90);
        path.close();
        maskCanvas.drawPath(path, cornerPaint);

        path = new Path();
        path.moveTo(getWidth() - radiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - radiusY);
        rectangle = new RectF(getWidth() - radiusX*2, getHeight() - radiusY*2, getWidth(), getHeight());
        // Bottom-right corner: the arc starts at the right point (width,height-radiusY) at 0
        // degrees and sweeps to (width-radiusX,height).
        path.arcTo(rectangle, 0, 90);
        path.close();
        maskCanvas.drawPath(path, cornerPaint);

        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(maskBitmap != null){
            // Frees the pixel memory; setting the field to null makes draw() create a new bitmap
            // if the view is drawn again.
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square view: the height follows the width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int size = getMeasuredWidth();
        // The width spec is passed for both dimensions, then the result is forced to width×width,
        // whatever height the parent offered.
        setMeasuredDimension(size, size);
    }
}
