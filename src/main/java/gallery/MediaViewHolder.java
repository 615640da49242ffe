/*
 * Holds a grid cell's thumbnail, duration and selection views plus its bound item. Storing itself
 * as the view's tag lets MediaGridAdapter.onClick recover the holder.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView durationView;
    public View selectionView;
    public ImageLoader imageLoader;
    public MediaItem media;

    public MediaViewHolder(View view, ImageLoader imageLoader) {

        super(view);
        this.imageLoader = imageLoader;

        thumbnail = view.findViewById(R.id.thumbnail);
        durationView = view.findViewById(R.id.durationView);
        selectionView = view.findViewById(R.id.selectionView);

        view.setTag(this);
    }

}
