/*
 * Binds media items into grid cells and handles taps. Binding loads a thumbnail from an existing
 * file or through ImageLoader, shows a duration badge when durationMs is nonzero, and marks the
 * cell at selectedPosition as activated. A tap reaches the presenter and the picker's activity
 * through casts on listener. It then passes a repeat-click guard and checks the item, its name and
 * its MIME type before starting one of three tool screens. Afterwards the tapped position becomes
 * the selected one.
 */
package gallery;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quavevik.compress.CompressVideo;
import com.quavevik.compress.HDCompressVideo;
import com.quavevik.cutvideo.CutVid;

import settings.AppSettings;
import guard.ClickGuard;
import imageload.ImageRequest;
import videoinfo.VideoInfo;
import videoinfo.VideoInfoReader;
import picker.MediaPickHandler;

import java.io.File;
import java.util.List;

/**
 * Grid of media thumbnails, optionally led by a camera tile at position 0; clicks route to the
 * tool screen chosen in AppSettings.mode.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Media cells use type 1 and the camera tile uses 0; both share one layout and holder class.
     */
    private static final int VIEW_TYPE_ITEM_MEDIA = 1;

    public interface ItemClickListener {
    }

    /**
     * When true, position 0 is the camera tile and position p shows items[p - 1].
     */
    public boolean showHeader = false;
    /**
     * Must be a GalleryGridController.GridItemClickListener, because onClick casts it to that
     * type.
     */
    public ItemClickListener listener;
    public List<MediaItem> items;
    public ImageLoader imageLoader;

    /**
     * An adapter position, including the header slot. It starts at 0, so the first cell is
     * activated before any tap.
     */
    public int selectedPosition = 0;

    public MediaGridAdapter(ImageLoader loader, boolean cameraOption) {
        this.imageLoader = loader;
        showHeader = cameraOption;
    }

    /**
     * Keeps the caller's list reference and rebinds all cells.
     */
    public void setItems(List<MediaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (showHeader && position == 0) {
            return 0;
        } else {
            return VIEW_TYPE_ITEM_MEDIA;
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null here. The header adds one slot, so 10 items give 11 positions.
        if (showHeader) return items.size() + 1;
        else return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isSelected = (selectedPosition == position);
        MediaViewHolder cell = (MediaViewHolder) holder;
        MediaItem media = getItem(position);
        cell.media = media;
        // A null item means the camera slot or an out-of-range position; it shows the centered
        // camera icon.
        if (media == null) {
            cell.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            cell.thumbnail.setImageResource(R.drawable.ic_camera_24dp);
        } else {
            cell.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The file must exist on disk. Otherwise a gray placeholder shows while ImageLoader
            // fetches by folderId and id, with 0 as the size argument, and MediaImageCallback
            // fills it in.
            if(media.path != null && new File(media.path).exists()){
                String src = "file://" + media.path;
                ImageRequest request = new ImageRequest();
                request.load(cell.thumbnail.getContext(), src);
                request.builder.into(cell.thumbnail);
            }else {
                cell.thumbnail.setImageDrawable(new ColorDrawable(Color.GRAY));
                cell.imageLoader.loadThumbnail(media.folderId, media.id, 0, new MediaImageCallback(cell, media));
            }
            // A zero durationMs hides selectionView; any other value shows it and writes the
            // duration as m:ss.
            if (media.durationMs == 0) {
                cell.selectionView.setVisibility(View.GONE);
            } else {
                cell.selectionView.setVisibility(View.VISIBLE);
                // Rounds to the nearest second. For example, 125600 ms gives 125.6, then 126 s,
                // shown as 2:06; 59500 ms rounds to 60 s, shown as 1:00.
                int totalSeconds = Math.round(media.durationMs / 1000.0f);
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;
                cell.durationView.setText(String.format("%d:%02d", minutes, seconds));
            }
        }
        // The selected look comes from the view's activated state.
        cell.itemView.setActivated(isSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent for layout params, but not attached; RecyclerView attaches
        // it.
        View v = inflater.inflate(R.layout.item_media_grid, parent, false);
        MediaViewHolder viewHolder = new MediaViewHolder(v, imageLoader);
        // onClick reads the holder back from the view's tag, which MediaViewHolder sets.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;

    }

    public MediaItem getItem(int position) {
        // The bound is the adapter's count, which includes the header slot.
        if (position < 0 || position >= getItemCount()) {
            return null;
        }

        boolean isMedia = (!showHeader || position != 0);
        if (!isMedia) return null;

        if (isMedia) {
            if(showHeader){
                return items.get(position - 1);
            }else {
                return items.get(position);
            }
        }
        else return items.get(position);
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
        // This can be -1 for a cell no longer in the adapter, in which case getItem returns null.
        final int position = holder.getAdapterPosition();
        if (listener != null) {
            Log.d("active", "onItemClick");
            GalleryPresenter presenter = ((GalleryGridController.GridItemClickListener) listener).outer.presenter;
            MediaItem media = getItem(position);
            // Only the first tapped item is recorded; later taps leave selectedMedia as it is.
            if (presenter.selectedMedia == null) {
                presenter.selectedMedia = media;
            }
            GalleryPresenter.PickListener pickListener = presenter.pickListener;
            if (pickListener != null) {
                MediaPickHandler handler = (MediaPickHandler) pickListener;
                // ClickGuard, keyed by "OpenGallery", drops taps it reports as recent.
                if (!ClickGuard.isRecentlyClicked("OpenGallery")) {
                    // Tapping the camera slot or a stale position ends here with a toast.
                    if (media == null) {
                        Toast.makeText(handler.activity, "Media files are not found", Toast.LENGTH_SHORT).show();
                    } else {
                        String path;
                        // A visible, non-empty search box supplies the path. Otherwise media.title
                        // is used, not media.path.
                        if (handler.activity.searchBox.getVisibility() == View.VISIBLE) {
                            path = handler.activity.searchBox.getText().toString();
                            if (TextUtils.isEmpty(path)) {
                                path = media.title;
                            }
                        } else {
                            path = media.title;
                        }
                        // Names ending in "gif" get the gif_not_supported toast instead.
                        if (!media.title.endsWith("gif") && !media.title.endsWith("gif")) {
                            // Image MIME types are refused; everything else is sent on by mode.
                            if (media.mimeType.startsWith("image")) {
                                Log.e("===Image Path", "===" + path);
                                Toast.makeText(handler.activity, "Images files are not supported", Toast.LENGTH_SHORT).show();
                            } else {
                                // Mode 1 and any unlisted value open CutVid, mode 2 opens
                                // CompressVideo after checks, and mode 3 opens HDCompressVideo.
                                int mode = AppSettings.mode;
                                if (mode == 1) {
                                    Intent intent = new Intent(handler.activity, CutVid.class);
                                    intent.putExtra("path", path);
                                    handler.activity.startActivity(intent);
                                } else if (mode == 2) {
                                    try {
                                        VideoInfo info = VideoInfoReader.read(path);
                                        int width = info.width;
                                        int frameRate = handler.activity.getFrameRate(path);
                                        // Video bitrate is the total minus the audio bitrate as
                                        // reported (bps); audio is then divided by 1000 before
                                        // being passed on, so the gate compares both in kbps.
                                        int videoBitrate = info.bitrate - handler.activity.getAudioBitrate(path);
                                        int audioBitrate = handler.activity.getAudioBitrate(path) / 1000;
                                        // Below width 200, or when video bitrate is not above
                                        // audio, the video is treated as already compressed.
                                        if (width >= 200) {
                                            // For example, a total of 1128000 bps with 128000 bps
                                            // of audio gives video 1000000 and audio 128. Since
                                            // 1000 >= 128, CompressVideo opens.
                                            if (videoBitrate / 1000 >= audioBitrate) {
                                                Intent intent = new Intent(handler.activity, CompressVideo.class);
                                                intent.putExtra("path", path);
                                                intent.putExtra("rotation", info.rotation);
                                                // fps travels as a String while both bitrates travel
                                                // as ints, and the receiver must read matching
                                                // types.
                                                intent.putExtra("fps", String.valueOf(frameRate));
                                                intent.putExtra("videobitrate", videoBitrate);
                                                intent.putExtra("audiobitrate", audioBitrate);
                                                handler.activity.startActivity(intent);
                                            } else {
                                                Toast.makeText(handler.activity.getApplicationContext(),
                                                        "This video is already compressed !", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(handler.activity.getApplicationContext(),
                                                    "This video is already compressed !", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        // Any failure reading the video, its frame rate or its
                                        // audio ends here with the file-access toast.
                                        Log.e("==Error==", "=" + e.getMessage());
                                        Toast.makeText(handler.activity, R.string.crop_file_access_error, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (mode == 3) {
                                    Intent intent = new Intent(handler.activity, HDCompressVideo.class);
                                    intent.putExtra("path", path);
                                    handler.activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(handler.activity, CutVid.class);
                                    intent.putExtra("path", path);
                                    handler.activity.startActivity(intent);
                                }
                            }
                        } else {
                            Toast.makeText(handler.activity, R.string.gif_not_supported, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

        // Runs whatever the tap led to, including rejected taps. The new and the old cells are
        // both rebound; a repeat tap on the same position changes nothing.
        if (selectedPosition != position) {
            int oldSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemRangeChanged(position, 1);
            notifyItemChanged(oldSelectedPosition);
        }
    }
}
