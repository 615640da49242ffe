// Stand-in for AndroidX DividerItemDecoration: the theme's list divider after each item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Draws android:listDivider below each item (VERTICAL) or to its right (otherwise). */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.grid.getChildCount(); i++) {
            View cell = parent.grid.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // AndroidX draws the divider just below each child, in the space getItemOffsets
                // reserves; this stub ends it at the cell's own bottom edge, over the cell.
                divider.setBounds(cell.getLeft(), cell.getBottom() - divider.getIntrinsicHeight(),
                        cell.getRight(), cell.getBottom());
            } else {
                divider.setBounds(cell.getRight() - divider.getIntrinsicWidth(), cell.getTop(),
                        cell.getRight(), cell.getBottom());
            }
            divider.draw(canvas);
        }
    }
}
