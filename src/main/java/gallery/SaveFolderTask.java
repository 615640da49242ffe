/*
 * In the background, replaces media_dir.dir in the presenter's cache directory with a JSON
 * snapshot of the current folder and its media list. Any existing file or directory of that name
 * is removed first, so having no current folder, or a folder of kind -1, leaves no cache file.
 */
package gallery;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class SaveFolderTask extends AsyncTask<Void, Integer, Void> {


    public final GalleryPresenter presenter;

    public SaveFolderTask(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void doInBackground(Void... unused) {
        // Without a cache directory path the task does nothing.
        if (presenter.cacheDirPath != null) {
            Folder folder = presenter.currentFolder;
            File cacheDir = new File(presenter.cacheDirPath);
            File file = new File(cacheDir, "media_dir.dir");
            if (file.exists()) {
                if (file.isDirectory()) GalleryPresenter.deleteDir(file);
                else file.delete();
            }
            if (folder != null && folder.kind != -1) {
                List<MediaItem> list = presenter.folderMedia.get(folder);
                FolderSnapshot snap = new FolderSnapshot();
                snap.folder = folder;
                snap.items = list;
                try {
                    OutputStream out = new FileOutputStream(file);
                    // JsonStore.write closes the stream through its writer.
                    presenter.jsonStore.write(out, snap);
                } catch (Exception exception) {
                    // Write failures are only printed, and the task returns null either way.
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }
}
