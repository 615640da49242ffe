// Stand-in for AndroidX RecyclerView: a FrameLayout hosting a GridView whose cells come from the adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's items in rows of the layout manager's span count (1 for a linear one).
 * Each item view sits in a cell padded by the item decorations' offsets; the decorations draw
 * under the cells. Holders are kept with their cells and rebound when the grid reuses a cell.
 */
public class RecyclerView extends FrameLayout {
    public static final int VERTICAL = 1;

    final Grid grid;
    private final State state = new State();
    private final Recycler recycler = new Recycler();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private LayoutManager layout;
    private int columns = 1;
    private Bridge bridge;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new Grid(context);
        addView(grid, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The holder of an item view shown by this RecyclerView. */
    public ViewHolder getChildViewHolder(View child) {
        return ((LayoutParams) child.getLayoutParams()).holder;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // A null manager throws here; AndroidX accepts null.
        layout.recyclerView = this;
        columns = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        grid.setNumColumns(columns);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Adds an item decoration; the cells are rebuilt so its offsets apply. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        grid.invalidateViews();
    }

    /** Adds a scroll listener. */
    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setAdapter(Adapter adapter) {
        if (bridge != null) {
            bridge.adapter.lists.remove(bridge);
        }
        final Bridge current = new Bridge(adapter);
        bridge = current;
        // A null adapter throws here; AndroidX accepts null.
        adapter.lists.add(current);
        // Like RecyclerView, the adapter is first asked for its items at the next layout, not here.
        post(() -> {
            if (bridge == current) grid.setAdapter(current);
        });
    }

    /** Item views inflated with this view as parent get its layout params. */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** The list showing the cells; its measure and layout passes go through the layout manager. */
    final class Grid extends GridView implements AbsListView.OnScrollListener {
        private Runnable pass;
        private int lastOffset;

        Grid(Context context) {
            super(context);
            setOnScrollListener(this);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Keeps a size when there is no layout manager or it ends the pass early.
            setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
            pass = () -> super.onMeasure(widthSpec, heightSpec);
            if (layout != null) {
                layout.onLayoutChildren(recycler, state);
            }
        }

        @Override
        protected void layoutChildren() {
            pass = super::layoutChildren;
            if (layout != null) {
                layout.onLayoutChildren(recycler, state);
            }
        }

        /** Runs the pending pass, which binds and places the cells in rows (the layout managers' work). */
        void layoutCells() {
            pass.run();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (ItemDecoration decoration : decorations) {
                decoration.onDraw(canvas, RecyclerView.this, state);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        /** Reports the vertical distance moved since the last call (rows have one height). */
        @Override
        public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
            View top = getChildAt(0);
            int offset = top == null ? 0 : first / columns * top.getHeight() - top.getTop();
            int dy = offset - lastOffset;
            lastOffset = offset;
            for (RecyclerView.OnScrollListener listener : scrollListeners) {
                listener.onScrolled(RecyclerView.this, 0, dy);
            }
        }
    }

    /** Feeds the grid from the adapter: a cell reused for an item of its type is rebound. */
    final class Bridge extends BaseAdapter {
        final Adapter adapter;

        Bridge(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = adapter.getItemViewType(position);
            Cell cell = (Cell) convertView;
            if (cell == null || cell.holder.type != type) {
                ViewHolder holder = adapter.onCreateViewHolder(RecyclerView.this, type);
                holder.type = type;
                cell = new Cell(getContext(), holder);
            }
            cell.holder.position = position;
            adapter.onBindViewHolder(cell.holder, position);

            Rect offsets = new Rect();
            Rect r = new Rect();
            for (ItemDecoration decoration : decorations) {
                r.set(0, 0, 0, 0);
                decoration.getItemOffsets(r, cell.holder.itemView, RecyclerView.this, state);
                offsets.left += r.left;
                offsets.top += r.top;
                offsets.right += r.right;
                offsets.bottom += r.bottom;
            }
            cell.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
            return cell;
        }
    }

    /** One grid cell holding a holder's item view. */
    static final class Cell extends FrameLayout {
        final ViewHolder holder;

        Cell(Context context, ViewHolder holder) {
            super(context);
            this.holder = holder;
            ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
            RecyclerView.LayoutParams lp = p == null
                    ? new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : p instanceof RecyclerView.LayoutParams ? (RecyclerView.LayoutParams) p
                    : new RecyclerView.LayoutParams(p);
            lp.holder = holder;
            addView(holder.itemView, lp);
        }
    }

    /** Adapter: the item count, view types, binding and creating holders, and change notices. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<BaseAdapter> lists = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** All items changed. */
        public final void notifyDataSetChanged() {
            for (BaseAdapter list : lists) {
                list.notifyDataSetChanged();
            }
        }

        /** The grid rebinds every shown cell, which covers the range. */
        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            // AndroidX rebinds only the given range.
            notifyDataSetChanged();
        }

        /** The item at position changed. */
        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }
    }

    /** View holder: the item view and its adapter position (-1 before binding). */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int type;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // This is always the same as getLayoutPosition here; in AndroidX the two can differ
            // while adapter updates are pending.
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    /** Layout params of an item view, which know the position it is shown at. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        ViewHolder holder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getViewLayoutPosition() {
            return holder.position;
        }
    }

    /** Item decoration: an item's offsets, and drawing under the items. */
    public abstract static class ItemDecoration {
        /**
         * Both methods are abstract here; AndroidX gives them empty defaults.
         */
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state);

        public abstract void onDraw(Canvas canvas, RecyclerView parent, State state);
    }

    /** Scroll listener, told after the list moved. */
    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /** Passed to decorations and layout managers. */
    public static class State {
    }

    /** Passed to layout managers; the grid keeps and reuses the cells itself. */
    public static final class Recycler {
    }

    /** Lays out the cells of the RecyclerView it is set on. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract void onLayoutChildren(Recycler recycler, State state);
    }
}
