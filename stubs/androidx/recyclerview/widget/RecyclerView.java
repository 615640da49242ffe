// Stand-in for AndroidX RecyclerView (shrunk names kept): a FrameLayout hosting a GridView whose cells come from the e_2 adapter.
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
    private final List<l_2> decorations = new ArrayList<>();
    private final List<q_2> scrollListeners = new ArrayList<>();
    private LayoutManager layout;
    private int columns = 1;
    private Bridge bridge;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new Grid(context);
        addView(grid, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The holder of an item view shown by a RecyclerView. */
    public static z_2 K(View child) {
        return ((n_2) child.getLayoutParams()).holder;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        columns = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        grid.setNumColumns(columns);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Adds an item decoration; the cells are rebuilt so its offsets apply. */
    public void g(l_2 decoration) {
        decorations.add(decoration);
        grid.invalidateViews();
    }

    /** Adds a scroll listener. */
    public void h(q_2 listener) {
        scrollListeners.add(listener);
    }

    public void setAdapter(e_2 adapter) {
        if (bridge != null) {
            bridge.adapter.a.lists.remove(bridge);
        }
        final Bridge current = new Bridge(adapter);
        bridge = current;
        adapter.a.lists.add(current);
        // Like RecyclerView, the adapter is first asked for its items at the next layout, not here.
        post(() -> {
            if (bridge == current) grid.setAdapter(current);
        });
    }

    /** Item views inflated with this view as parent get its layout params. */
    @Override
    public n_2 generateLayoutParams(AttributeSet attrs) {
        return new n_2(getContext(), attrs);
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
            for (l_2 decoration : decorations) {
                decoration.e(canvas, RecyclerView.this, state);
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
            for (q_2 listener : scrollListeners) {
                listener.b(RecyclerView.this, 0, dy);
            }
        }
    }

    /** Feeds the grid from the e_2 adapter: a cell reused for an item of its type is rebound. */
    final class Bridge extends BaseAdapter {
        final e_2 adapter;

        Bridge(e_2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.a();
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
            int type = adapter.c(position);
            Cell cell = (Cell) convertView;
            if (cell == null || cell.holder.type != type) {
                z_2 holder = adapter.f(RecyclerView.this, type);
                holder.type = type;
                cell = new Cell(getContext(), holder);
            }
            cell.holder.position = position;
            adapter.e(cell.holder, position);

            Rect offsets = new Rect();
            Rect r = new Rect();
            for (l_2 decoration : decorations) {
                r.set(0, 0, 0, 0);
                decoration.d(r, cell.holder.a, RecyclerView.this, state);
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
        final z_2 holder;

        Cell(Context context, z_2 holder) {
            super(context);
            this.holder = holder;
            ViewGroup.LayoutParams p = holder.a.getLayoutParams();
            n_2 lp = p == null ? new n_2(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : p instanceof n_2 ? (n_2) p : new n_2(p);
            lp.holder = holder;
            addView(holder.a, lp);
        }
    }

    /** Adapter: a() item count, c(int) view type, e(VH, int) bind, f(ViewGroup, int) create. */
    public abstract static class e_2<VH extends z_2> {
        public final f_2 a = new f_2();

        public abstract int a();

        public int c(int position) {
            return 0;
        }

        public abstract void e(VH holder, int position);

        public abstract VH f(ViewGroup parent, int viewType);

        /** The item at position changed. */
        public final void d(int position) {
            a.c(position, 1);
        }
    }

    /** The adapter's observable: b() all items changed, c(start, count) a range changed. */
    public static class f_2 {
        final List<BaseAdapter> lists = new ArrayList<>();

        public void b() {
            for (BaseAdapter list : lists) {
                list.notifyDataSetChanged();
            }
        }

        /** The grid rebinds every shown cell, which covers the range. */
        public void c(int positionStart, int itemCount) {
            b();
        }
    }

    /** View holder: field a is the item view; e() and f() give its adapter position (-1 before binding). */
    public abstract static class z_2 {
        public final View a;
        int position = -1;
        int type;

        public z_2(View itemView) {
            a = itemView;
        }

        public final int e() {
            return position;
        }

        public final int f() {
            return position;
        }
    }

    /** Layout params of an item view; a() is the position it is shown at. */
    public static class n_2 extends FrameLayout.LayoutParams {
        z_2 holder;

        public n_2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public n_2(int width, int height) {
            super(width, height);
        }

        public n_2(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int a() {
            return holder.position;
        }
    }

    /** Item decoration: d(...) gives an item's offsets, e(...) draws under the items. */
    public abstract static class l_2 {
        public abstract void d(Rect outRect, View view, RecyclerView parent, State state);

        public abstract void e(Canvas canvas, RecyclerView parent, State state);
    }

    /** Scroll listener: b(view, dx, dy) after the list moved. */
    public abstract static class q_2 {
        public abstract void b(RecyclerView recyclerView, int dx, int dy);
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
