package gallery;

import android.graphics.Bitmap;

/**
 * Sets a media thumbnail only when the loaded key matches this item.
 */
public class MediaImageCallback implements ImageLoader.BitmapCallback {
    public final MediaViewHolder holder;
    public final MediaItem item;

    public MediaImageCallback(MediaViewHolder holder, MediaItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onBitmapLoaded(int key, Bitmap bmp) {
        // Key packs folderId above the low 16 bits and item id below; ids above 16 bits collide,
        // so the holder's own item decides: a cell recycled meanwhile keeps its thumbnail.
        if (holder.media == item && key == (item.folderId << 16 | item.id)) {
            holder.thumbnail.setImageBitmap(bmp);
        }
    }
}
