package gallery;

import android.view.View;

/**
 * Told when a view's size changes.
 */
public interface SizeChangedListener {
    /**
     * Arguments follow View.onSizeChanged: the new width and height, then the old ones.
     */
    void onSizeChanged(View view, int w, int h, int oldw, int oldh);
}
