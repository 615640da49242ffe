package picker;

import com.quavevik.converter.OpenGallery;

import gallery.GalleryPresenter;

/**
 * Lets the media grid open the chosen tool from the gallery screen.
 */
public class MediaPickHandler implements GalleryPresenter.PickListener {
    /**
     * Final, so the handler stays bound to the one gallery screen it was built with.
     */
    public final OpenGallery activity;

    public MediaPickHandler(OpenGallery activity) {
        this.activity = activity;
    }
}
