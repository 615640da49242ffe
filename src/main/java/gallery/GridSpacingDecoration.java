/*
 * Gives each grid cell a one-dp gap below it and splits one-dp gaps among the three columns;
 * onDraw draws nothing.
 */
package gallery;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import display.DensityHelper;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int sideSpacing;
    public int bottomSpacing;

    public GridSpacingDecoration() {
        bottomSpacing = dpToPx(1);
        sideSpacing = dpToPx(1);
    }

    /**
     * Creates the shared DensityHelper on first use and rounds half up. For example, 1 dp at
     * density 2.75 gives 3.25, so 3 px, and at density 1.5 it gives exactly 2 px.
     */
    public static int dpToPx(float dp) {
        if (DensityHelper.instance == null) {
            DensityHelper.instance = new DensityHelper();
        }
        return (int) (dp * DensityHelper.instance.density + 0.5F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        lp.getViewLayoutPosition();

        // Cleared first so that values from an earlier call on the same Rect do not carry over.
        outRect.set(0, 0, 0, 0);

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        // A missing holder gives -1, and in Java -1 % 3 is -1, so that case falls to default.
        int position = holder != null ? holder.getLayoutPosition() : -1;

        outRect.bottom = bottomSpacing;

        // Cycles over the grid's three columns.
        switch (position % 3) {
            case 0:
                outRect.right = sideSpacing;
                break;
            case 1:
                // The inner column splits the gap so each boundary totals one spacing.
                outRect.left = outRect.right = sideSpacing / 2;
                break;
            case 2:
            default:
                outRect.left = sideSpacing;
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }

}
