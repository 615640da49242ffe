package gallery;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Saves the current folder and its items to the cache directory in the background.
 */
public class SaveFolderTask extends AsyncTask<Void, Integer, Void> {


    public final GalleryPresenter controller;

    public SaveFolderTask(GalleryPresenter c) {
        controller = c;
    }

    @Override
    public Void doInBackground(Void... unused) {
        if (controller.cacheDirPath != null) {
            Folder f = controller.currentFolder;
            File parx = new File(controller.cacheDirPath);
            File file = new File(parx, "media_dir.dir");
            // The old file is always removed first, so the all-media folder or a null folder
            // leaves no cache.
            if (file.exists()) {
                if (file.isDirectory()) GalleryPresenter.deleteDir(file);
                else file.delete();
            }
            if (f != null && f.kind != -1) {
                // Looked up by Folder equality, which compares names.
                List<MediaItem> list = controller.folderMedia.get(f);
                FolderSnapshot snap = new FolderSnapshot();
                snap.folder = f;
                snap.items = list;
                try {
                    // This stream is never closed here.
                    OutputStream os = new FileOutputStream(file);
                    controller.jsonStore.write(os, snap);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }
}
