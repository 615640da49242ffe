// Stand-in for AndroidX GridLayoutManager: items in rows of spanCount columns, top to bottom.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    /** From a layout file; the app declares no spanCount attribute, so one column. */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // attrs are ignored here; AndroidX reads spanCount from them.
        this(context, 1, RecyclerView.VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
        this.spanCount = spanCount;
    }
}
