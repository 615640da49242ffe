/*
 * Binds the folder list shown in the popup: each row gets a title, a media count and a thumbnail.
 * The thumbnail is loaded from the folder's file path when it has one, or else requested from
 * ImageLoader by id and kind. Row 0's count is replaced with totalCount. A row click closes the
 * popup and passes the chosen folder to the presenter through the FolderClickBridge stored in
 * listener.
 */
package gallery;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import imageload.ImageRequest;

import java.util.List;

public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public interface FolderClickListener {
    }

    /**
     * Must be a FolderPopup.FolderClickBridge, because onClick casts it to that type.
     */
    public FolderClickListener listener;
    /**
     * Holds the presenter's own list, assigned by FolderPopup; a null list counts as zero rows.
     */
    public List<Folder> folders;
    public int totalCount;
    public ImageLoader imageLoader;

    public FolderListAdapter(ImageLoader loader) {
        imageLoader = loader;
    }

    @Override
    public int getItemCount() {
        return folders != null ? folders.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder row = (FolderViewHolder) holder;
        Folder folder = getItem(position);
        // Recorded so that FolderImageCallback can ignore a bitmap that arrives after this row was
        // rebound to another folder.
        row.folder = folder;

        if (folder != null) {
            String title;
            // Kind -1 marks the aggregate folder, which takes its title from the all_media string
            // resource instead of its name.
            if (folder.kind == -1) {
                title = row.titleView.getResources().getString(R.string.all_media);
            } else {
                title = folder.name;
            }

            row.titleView.setText(title);
            row.countView.setText(String.valueOf(folder.mediaCount));

            if(folder.path != null){
                final String src = "file://" + folder.path;
                ImageRequest request = new ImageRequest();
                request.load(row.thumbnail.getContext(), src);
                request.builder.into(row.thumbnail);
            } else {

                // The gray placeholder stays until the callback supplies a bitmap.
                row.thumbnail.setImageDrawable(new ColorDrawable(Color.GRAY));

                // The callback matches the loaded bitmap by the key (id << 16 | kind).
                row.imageLoader.loadThumbnail(folder.id, folder.kind, folder.thumbSize, new FolderImageCallback(row, folder));
            }
        }

        if (position == 0) {
            // Position 0 always shows totalCount, overwriting the per-folder count set above.
            row.countView.setText(String.valueOf(totalCount));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, null, false);
        FolderViewHolder viewHolder = new FolderViewHolder(v, imageLoader);
        // One adapter-wide listener serves every row; onClick recovers the holder from the view's
        // tag, which FolderViewHolder sets.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    public Folder getItem(int position) {
        // Out-of-range positions return null, including -1 from getAdapterPosition for a row that
        // is no longer in the adapter.
        if (position < 0 || position >= folders.size()) {
            return null;
        }
        return folders.get(position);
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        final int position = holder.getAdapterPosition();

        if (listener != null) {
            Log.d("active", "onItemClick");
            FolderPopup.FolderClickBridge bridge = (FolderPopup.FolderClickBridge) listener;
            Folder folder = getItem(position);
            // The popup is showing while a row can be tapped, so toggle dismisses it. The folder
            // is then selected, which may be null for a stale position.
            bridge.outer.toggle();
            bridge.presenter.selectFolder(folder);
            Log.d("active", "onItemClick1");
        }
    }

}
