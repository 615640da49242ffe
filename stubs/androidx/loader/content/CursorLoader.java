// Stand-in for AndroidX CursorLoader: a ContentResolver query run off the main thread.
package androidx.loader.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CursorLoader extends Loader<Cursor> {
    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public CursorLoader(Context context, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    @Override
    public Cursor loadInBackground() {
        // Unlike AndroidX's CursorLoader, this stub registers no content observer on the cursor,
        // so later store changes start no reload.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            // Counting fills the cursor window here rather than on the main thread.
            cursor.getCount();
        }
        return cursor;
    }

    @Override
    public void onReleaseResources(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
