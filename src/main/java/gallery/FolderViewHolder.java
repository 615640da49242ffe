/*
 * Holds a folder row's thumbnail, title and count views plus the bound folder. Storing itself as
 * the view's tag lets FolderListAdapter.onClick recover the holder from the clicked view.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView titleView;
    public TextView countView;
    public ImageLoader imageLoader;
    public Folder folder;

    public FolderViewHolder(View view, ImageLoader imageLoader) {
        super(view);

        thumbnail = view.findViewById(R.id.folderThumbnail);
        titleView = view.findViewById(R.id.titleView);
        countView = view.findViewById(R.id.countView);

        this.imageLoader = imageLoader;
        view.setTag(this);
    }
}
