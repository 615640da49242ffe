/*
 * Sets up the three-column media grid: a spacing decoration, a WrapContentGridLayoutManager and a
 * MediaGridAdapter fed with the presenter's mediaItems list. It gives the adapter a
 * GridItemClickListener, through which the adapter's click handler reaches the presenter.
 * updateSelection moves the highlighted cell to the item whose id matches the first entry of a
 * selection list.
 */
package gallery;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavevik.mediagallery.WrapContentGridLayoutManager;

import java.util.List;

public class GalleryGridController {
    public RecyclerView recyclerView;
    public GalleryPresenter presenter;
    public MediaGridAdapter adapter;


    public GalleryGridController(RecyclerView recyclerView, FolderPopup folderPopup,
                          final GalleryPresenter presenter,
                          ImageLoader imageLoader, boolean cameraOption) {
        this.recyclerView = recyclerView;
        RecyclerView.ItemDecoration spacingDecoration = new GridSpacingDecoration();
        recyclerView.addItemDecoration(spacingDecoration);

        this.presenter = presenter;
        this.adapter = new MediaGridAdapter(imageLoader, cameraOption);

        GridLayoutManager layoutManager = new WrapContentGridLayoutManager(recyclerView.getContext(),
                3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Shares the presenter's list reference rather than a copy.
        adapter.setItems(presenter.mediaItems);

        presenter.folderSelectListener = new GalleryPresenter.FolderSelectListener() {
        };

        // MediaGridAdapter.onClick casts this listener to reach outer.presenter.
        adapter.listener = new GridItemClickListener(this);

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                gridLayoutManager.findLastVisibleItemPosition();
            }
        };
        this.recyclerView.addOnScrollListener(scrollListener);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves every touch to the RecyclerView's own handling.
                return false;
            }
        });
    }

    public final void updateSelection(List<MediaItem> selection) {
        // An empty selection leaves the current highlight unchanged.
        if (selection.size() == 0) return;
        MediaItem selectedItem = selection.get(0);
        // A null first entry gives id -1, which normally matches no item, so selectedPosition
        // stays -1.
        int id = selectedItem == null ? -1 : selectedItem.id;
        int selectedPosition = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            MediaItem item = adapter.items.get(i);
            if (item.id == id) {
                selectedPosition = i;
                break;
            }
        }
        int oldSelectedPosition = adapter.selectedPosition;
        // Both the new and the old positions are rebound, so the old cell loses its activated
        // state. For example, moving from 2 to 5 refreshes cells 5 and 2.
        if (oldSelectedPosition != selectedPosition) {
            adapter.selectedPosition = selectedPosition;
            adapter.notifyItemRangeChanged(selectedPosition, 1);
            adapter.notifyItemChanged(oldSelectedPosition);
        }
    }

    // Click listener of the media grid; the adapter reads its fields on a click.
    static class GridItemClickListener implements MediaGridAdapter.ItemClickListener {
        final GalleryGridController outer;

        GridItemClickListener(GalleryGridController outer) {
            this.outer = outer;
        }
    }
}
