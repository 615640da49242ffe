/*
 * Opens Videowise for the tapped folder, passing the folder's name under the extra "album".
 */
package com.quavevik.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped folder's videos.
 */
public class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final FolderList activity;

    public FolderItemClickListener(FolderList activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Videowise.class);
        // The row position indexes activity.folderNames, so that list must stay in the same order
        // as the adapter's rows.
        intent.putExtra("album", activity.folderNames.get(position));
        activity.startActivity(intent);
    }
}
