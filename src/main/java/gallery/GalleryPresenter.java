package gallery;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callbacks.GalleryCallback;

/**
 * Loads the device's media from the media store in the background, groups them by folder and
 * keeps the folder being shown. The folder list and the media list are shared by reference with
 * the popup and the grid.
 */
public class GalleryPresenter {

    // Popup refresh target (FolderPopup.RefreshHandler).
    public interface ItemListener {
    }

    public interface FolderSelectListener {
    }

    // Grid tap target (picker.MediaPickHandler).
    public interface PickListener {
    }

    public final JsonStore jsonStore;
    public final String cacheDirPath;
    /**
     * Uses the main looper, so posted refreshes run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 0: video and audio.
     */
    public int mode;
    public boolean loaded;

    /**
     * Row 0 is all media (kind -1), then one folder per bucket in first-seen order.
     */
    public final List<Folder> folders = new ArrayList<>();
    public final Map<Folder, List<MediaItem>> folderMedia = new LinkedHashMap<>();
    public final List<MediaItem> mediaItems = new ArrayList<>();
    public Folder currentFolder;
    public MediaItem selectedMedia;

    public ItemListener itemListener;
    public FolderSelectListener folderSelectListener;
    public PickListener pickListener;
    public GalleryCallback galleryCallback;

    /**
     * An AsyncTask runs only once, so each presenter can load only once.
     */
    public final AsyncTask<Void, Void, List<MediaItem>> loadTask;

    public GalleryPresenter(Context context, JsonStore jsonStore) {
        this.jsonStore = jsonStore;
        this.cacheDirPath = context.getCacheDir().getPath();
        final Context appContext = context.getApplicationContext();
        loadTask = new AsyncTask<Void, Void, List<MediaItem>>() {
            // Set in doInBackground and read in onPostExecute; AsyncTask orders the two.
            Folder cachedFolder;

            /**
             * The media store needs storage access: without it the load fails here, as it starts.
             */
            @Override
            protected void onPreExecute() {
                // Throws a SecurityException when storage access is missing, on the calling
                // thread, before any background work.
                appContext.enforceCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, null);
            }

            @Override
            protected List<MediaItem> doInBackground(Void... unused) {
                // The cache is read before the query; a missing or unreadable file gives null.
                cachedFolder = readCache();
                return query(appContext);
            }

            @Override
            protected void onPostExecute(List<MediaItem> items) {
                showLoaded(items, cachedFolder);
            }
        };
    }

    /**
     * The folder saved by SaveFolderTask when the screen was last left, or null.
     */
    public Folder readCache() {
        File file = new File(cacheDirPath, "media_dir.dir");
        if (!file.isFile()) return null;
        try {
            FolderSnapshot snap = jsonStore.read(new FileInputStream(file), FolderSnapshot.class);
            return snap == null ? null : snap.folder;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Media of the current mode, newest first.
     */
    public List<MediaItem> query(Context context) {
        List<MediaItem> items = new ArrayList<>();
        // Folder does not hash by name, so folders are found by name here.
        Map<String, Folder> byName = new LinkedHashMap<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.MediaColumns.DURATION,
                MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // Matches the video or audio media type; args fill the two placeholders in that order.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, args,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, and folderMedia is left unchanged.
        if (cursor == null) return items;
        try {
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                // The column indexes follow the projection's order.
                item.id = cursor.getInt(0);
                item.path = cursor.getString(1);
                // The grid passes the title on as the file's path.
                item.title = item.path;
                item.mimeType = cursor.getString(2);
                item.durationMs = cursor.getInt(3);
                item.dateAdded = cursor.getLong(4);
                item.folderId = cursor.getInt(5);
                String folderName = cursor.getString(6);
                // Rows without a path, a type or a folder name go into neither list.
                if (item.path == null || item.mimeType == null || folderName == null) continue;
                items.add(item);
                Folder folder = byName.get(folderName);
                if (folder == null) {
                    folder = new Folder();
                    folder.id = item.folderId;
                    folder.name = folderName;
                    // The first (newest) item of a folder is its cover.
                    folder.path = item.path;
                    byName.put(folderName, folder);
                    // folderMedia is filled here on the background thread and read on the main
                    // thread in showLoaded.
                    folderMedia.put(folder, new ArrayList<MediaItem>());
                }
                // Items stay newest first within a folder because the cursor is sorted by
                // DATE_ADDED DESC.
                folderMedia.get(folder).add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * On the main thread: publishes the folders, then shows the cached folder if it still exists,
     * else all media.
     */
    public void showLoaded(List<MediaItem> items, Folder cachedFolder) {
        Folder all = new Folder();
        all.kind = -1;
        all.name = "";
        // The all-media cover is the newest item, or null when there are none.
        all.path = items.isEmpty() ? null : items.get(0).path;
        all.mediaCount = items.size();
        folders.clear();
        folders.add(all);
        Folder shown = all;
        for (Map.Entry<Folder, List<MediaItem>> entry : folderMedia.entrySet()) {
            Folder folder = entry.getKey();
            folder.mediaCount = entry.getValue().size();
            folders.add(folder);
            // Matches only through Folder.equals; a null cachedFolder never matches, so all media
            // is shown.
            if (folder.equals(cachedFolder)) shown = folder;
        }
        // Added after the loop so the all-media row is not listed twice; in the map it comes last,
        // though in folders it is first.
        folderMedia.put(all, items);
        // Set before selectFolder and onLoadFinished so that both already see the load as done.
        loaded = true;
        if (itemListener != null) {
            ((FolderPopup.RefreshHandler) itemListener).outer.adapter.totalCount = items.size();
        }
        selectFolder(shown);
        // Runs after selectFolder, so the callback can switch to another folder.
        if (galleryCallback != null) galleryCallback.onLoadFinished(this);
    }

    /**
     * Shows the folder's media in the grid and redraws the popup.
     */
    public void selectFolder(Folder folder) {
        currentFolder = folder;
        // Cleared and refilled in place, because the grid holds this same list.
        mediaItems.clear();
        List<MediaItem> list = folderMedia.get(folder);
        // A folder that is not in folderMedia leaves the grid empty.
        if (list != null) mediaItems.addAll(list);
        if (itemListener != null) {
            // The popup refresh is posted, so it runs after the current call returns.
            handler.post(new NotifyRunnable((FolderPopup.RefreshHandler) itemListener));
        }
        if (galleryCallback != null) galleryCallback.onMediaChanged(this);
    }

    public static void deleteDir(File dir) {
        // Null when dir is not a directory or cannot be listed; then only dir itself is deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first, since a directory that still holds files cannot be
                // deleted; failures are not reported.
                if (child.isDirectory()) deleteDir(child);
                else child.delete();
            }
        }
        dir.delete();
    }
}
