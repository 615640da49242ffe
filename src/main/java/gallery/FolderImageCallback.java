package gallery;

import android.graphics.Bitmap;

/**
 * Sets a folder thumbnail only when the loaded key matches this folder.
 */
public class FolderImageCallback implements ImageLoader.BitmapCallback {
    public final FolderViewHolder holder;
    public final Folder folder;

    public FolderImageCallback(FolderViewHolder holder, Folder folder) {
        this.holder = holder;
        this.folder = folder;
    }

    @Override
    public void onBitmapLoaded(int key, Bitmap bmp) {
        // Key packs id in the high bits and kind in the low 16: id 3, kind 5 gives 196613. A row
        // recycled for another folder meanwhile keeps its own thumbnail.
        if (holder.folder == folder && key == (folder.id << 16 | folder.kind)) {
            holder.thumbnail.setImageBitmap(bmp);
        }
    }
}
