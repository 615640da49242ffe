// Stand-in for AndroidX LinearLayoutManager: one item per row, top to bottom.
package androidx.recyclerview.widget;

/**
 * Lays the items out one per row from the top, the VERTICAL, non-reversed layout the callers ask
 * for.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Ignores both arguments, unlike AndroidX, which honours orientation and reverseLayout.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        recyclerView.grid.layoutCells();
    }

    /** Position of the last item shown, or -1 when none is. */
    public int findLastVisibleItemPosition() {
        return recyclerView.grid.getLastVisiblePosition();
    }
}
