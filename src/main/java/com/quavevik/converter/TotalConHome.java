/*
 * Home screen that sends each of its five buttons to another screen. The three tool buttons first
 * store a mode number in the shared AppSettings.mode: 1 for cut, 2 for compress and 3 for HD
 * compress.
 */
package com.quavevik.converter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavevik.gallery.FolderList;

import guard.ClickGuard;
import settings.AppSettings;

/**
 * Home screen: pick a tool (cut, compress, HD compress) and then a video, or open the folder list
 * or the saved results.
 */
public class TotalConHome extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_con_home);
        findViewById(R.id.btn_cut).setOnClickListener(this);
        findViewById(R.id.btn_compress).setOnClickListener(this);
        findViewById(R.id.btn_hd_compress).setOnClickListener(this);
        findViewById(R.id.btn_folders).setOnClickListener(this);
        findViewById(R.id.btn_my_media).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cut) {
            openGallery(1);
        } else if (id == R.id.btn_compress) {
            openGallery(2);
        } else if (id == R.id.btn_hd_compress) {
            openGallery(3);
        } else if (id == R.id.btn_folders) {
            // Taps are debounced under the key "TotalConHome". A second tap within
            // ClickGuard.MIN_INTERVAL_MS (1000 ms) of the last one let through opens nothing, so a
            // double tap starts only one FolderList.
            if (!ClickGuard.isRecentlyClicked("TotalConHome")) {
                startActivity(new Intent(this, FolderList.class));
            }
        } else if (id == R.id.btn_my_media) {
            // Unlike the folders button, the my-media button has no debounce guard.
            startActivity(new Intent(this, MyMedia.class));
        }
    }

    public void openGallery(int mode) {
        // The mode goes into static shared state before the activity starts, so it is already set
        // when OpenGallery starts.
        AppSettings.mode = mode;
        startActivity(new Intent(this, OpenGallery.class));
    }
}
