package callbacks;

import com.quavevik.converter.MyMedia;

import java.io.File;

import gallery.Folder;
import gallery.GalleryPresenter;
import settings.AppSettings;

/**
 * My media's callback: once loading ends it shows the folder the app saves its results in.
 */
public class MediaLoadCallback extends GalleryCallback {

    public MediaLoadCallback(MyMedia activity) {
        super(activity.listController);
    }

    @Override
    public void onLoadFinished(GalleryPresenter presenter) {
        // Built through File, so it compares with getParent(), which has no trailing separator.
        String outputFolder = new File(AppSettings.outputFolder).getPath();
        for (Folder folder : presenter.folders) {
            // Skips the all-media row (kind -1); a folder matches when its cover file lies
            // directly in the output folder.
            if (folder.kind != -1 && folder.path != null
                    && outputFolder.equals(new File(folder.path).getParent())) {
                presenter.selectFolder(folder);
                return;
            }
        }
        // No saved results yet: nothing of the device's other media is shown.
        presenter.mediaItems.clear();
        onMediaChanged(presenter);
    }
}
