package callbacks;

import com.quavevik.converter.OpenGallery;

import gallery.GalleryGridController;
import gallery.GalleryPresenter;

/**
 * Takes the presenter's results to a media screen: its grid is redrawn whenever the shown media
 * change.
 */
public class GalleryCallback {
    public final GalleryGridController grid;

    public GalleryCallback(OpenGallery activity) {
        // The activity's grid controller is read once, here; a later replacement is not followed.
        this(activity.listController);
    }

    protected GalleryCallback(GalleryGridController grid) {
        this.grid = grid;
    }

    public void onMediaChanged(GalleryPresenter presenter) {
        // Redraws the whole grid; the presenter argument is not used.
        grid.adapter.notifyDataSetChanged();
    }

    /**
     * Called once the folders are loaded and the first folder is shown.
     */
    public void onLoadFinished(GalleryPresenter presenter) {
    }
}
