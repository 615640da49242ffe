/*
 * Shows the device's videos in a grid with an adaptive banner ad below it, and passes on to its
 * caller the results it receives for requests 3001 and 3002. onCreate wires the same gallery parts
 * as MyMedia around one GalleryPresenter. It starts the presenter's loadTask only when read
 * storage permission is held, and attaches a GalleryCallback and a MediaPickHandler to it.
 * onActivityResult tags a successful result with a result_type extra and finishes with it.
 * getFrameRate and getAudioBitrate each read one value from a file's track formats through
 * MediaExtractor, with a default when none is found. onDestroy releases the ad, saves folder data,
 * cancels the loader, stops the image executor and dismisses the folder popup.
 */
package com.quavevik.converter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavevik.gallery.FolderList;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;

import guard.ClickGuard;

import callbacks.GalleryCallback;
import picker.MediaPickHandler;

import gallery.FolderPopup;
import gallery.GalleryGridController;
import gallery.GalleryPresenter;
import gallery.ImageLoader;
import gallery.JsonStore;
import gallery.SaveFolderTask;
import permissions.PermissionUtils;

public class OpenGallery extends Activity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The presenter, image loader, popup and grid controller share state through the presenter;
     * onDestroy needs all of them, so they are kept as fields.
     */
    public GalleryPresenter galleryLoader;
    public ImageLoader imageLoader;

    public RecyclerView recyclerView;
    public FolderPopup popupController;

    public GalleryGridController listController;

    public TextView titleView;
    public ImageButton backButton;
    public EditText searchBox;


    // AdMob banner view and its container
    public AdView adView;
    public FrameLayout adContainer;


    /**
     * Returns the frame rate of the file at path, or 25 when none can be read. Each video track
     * that declares KEY_FRAME_RATE overwrites the value, so if several do, the last one wins. An
     * IOException from opening the file is printed and the default is returned.
     */
    public int getFrameRate(String path) {
        int frameRate = 25; // default
        MediaExtractor extractor = new MediaExtractor();
        try {
            // Once we have the video's location, we create a MediaExtractor
            extractor.setDataSource(path);
            // With zero tracks the loop does not run and the default of 25 is returned.
            int trackCount = extractor.getTrackCount();

            // Begin looking through tracks
            for (int i = 0; i < trackCount; ++i) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                // Check if the track is video
                if (mime.startsWith("video/")) {
                    // Check if the format has the MediaFormat.KEY_FRAME_RATE constant
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        // Only the integer form is read here, and the value is overwritten rather
                        // than returned, so the scan continues over the remaining tracks.
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                        Log.e("==Frame Rate", "===" + frameRate);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Important to release the extractor
            extractor.release();
        }
        return frameRate;
    }


    /**
     * Runs the same scan for audio tracks. The default is 128000, which is replaced by the
     * "bitrate" entry of each audio track that has one, the last such track winning. A failure to
     * open the file falls back to the default.
     */
    public int getAudioBitrate(String audioPath) {
        int bitrate = 128000;
        MediaExtractor extractor = new MediaExtractor();
        try {


            // Once we have the audio's location, we create a MediaExtractor
            extractor.setDataSource(audioPath);
            int trackCount = extractor.getTrackCount();

            // Begin looking through tracks
            for (int i = 0; i < trackCount; ++i) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                // Check if the track is audio
                if (mime.startsWith("audio/")) {
                    // Check if the format has a bitrate entry
                    if (format.containsKey("bitrate")) {
                        bitrate = format.getInteger("bitrate");
                        Log.e("==audio bit rate", "===" + bitrate);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return bitrate;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes follow the same pattern with different tags. On OK, the returned
        // intent gets result_type 4001 for request 3001 or 4002 for request 3002, and this screen
        // finishes with it so the caller can tell the two flows apart. Any other request code is
        // ignored.
        if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                // A null intent is passed through untagged, so the caller receives RESULT_OK with
                // no data.
                if (data != null) {
                    data.putExtra("result_type", 4001);
                }
                this.setResult(Activity.RESULT_OK, data);
                this.finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled request only records RESULT_CANCELED and this screen stays open. The
                // caller sees that result when this screen later finishes without setting a new
                // one.
                this.setResult(Activity.RESULT_CANCELED);
            }
        } else if (requestCode == 3002) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    data.putExtra("result_type", 4002);
                }
                this.setResult(Activity.RESULT_OK, data);
                this.finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                this.setResult(Activity.RESULT_CANCELED);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; once content has been added, the
        // framework throws instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen awake while this window is showing; the flag belongs to this window and
        // is dropped along with it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_open_gallery);

        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            RequestConfiguration requestConfiguration
                    = MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration
                            .TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                    .build();

            MobileAds.setRequestConfiguration(requestConfiguration);
        } catch (Exception e) {
        }

        this.recyclerView = findViewById(R.id.recyclerView);

        this.titleView = findViewById(R.id.textViewTitle);

        // The shared layout's title is set to the videos string here, which is how this list
        // differs on screen from MyMedia's.
        titleView.setText(R.string.videos);

        this.backButton = findViewById(R.id.buttonBack);
        this.searchBox = findViewById(R.id.serchdatabox);

        // set OnClickEvent to back button
        this.backButton.setOnClickListener(this);


        // The same presenter instance goes to the popup and the grid controller below, and
        // onDestroy later saves and cancels through it.
        this.galleryLoader = new GalleryPresenter(this, new JsonStore());

        this.imageLoader = new ImageLoader(this);
        this.popupController
                = new FolderPopup(this, findViewById(R.id.layouyPopuBack), imageLoader,
                galleryLoader);
        /**
         * Initialize listController for data loading and putting to list.
         */
        this.listController
                = new GalleryGridController(this.recyclerView, this.popupController, this.galleryLoader,
                imageLoader, false);



        // The mode is set before any load can start, so the first load runs in mode 0.
        this.galleryLoader.mode = 0;


        /**
         * Execute the galleryLoader.
         * @use to load audio and video from gallery
         */
        if (PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // Without read permission the task is never started and the grid has nothing loaded;
            // nothing in this class retries the load later.
            galleryLoader.loadTask.
                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

        // Both handlers are built with this activity and stored on the shared presenter that the
        // grid and popup controllers also hold.
        this.galleryLoader.galleryCallback = new GalleryCallback(this);
        this.galleryLoader.pickListener = new MediaPickHandler(this);

        // Load Ad
        adContainer = findViewById(R.id.ad_container);

        // Posting queues the ad setup behind pending work on the container's message queue, so the
        // container has usually been laid out first; the zero-width check below handles the case
        // where it has not.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Create a new ad view.
                adView = new AdView(OpenGallery.this);
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // unit id
                // The container is cleared first, so it holds only this one ad view.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // Determine the screen width (less decorations) to use for the ad width.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels == 0) {
                    adWidthPixels = widthPixels;
                }

                // Converts pixels to dp for the adaptive size. For example, a 720-pixel container
                // at density 2.0 gives a 360 dp banner.
                int adWidth = (int) (adWidthPixels / density);

                // Get Adaptive ad size and return for setting on the ad view.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        OpenGallery.this, adWidth);

                // Set the adaptive ad size on the ad view.
                adView.setAdSize(adSize);

                // Get an ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Start loading the ad in the background.
                adView.loadAd(adRequest);

            }
        });


        Button folderButton = findViewById(R.id.buttonFolderOpenGAlyy);

        // open the folder list
        folderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.isRecentlyClicked returns true for the key "TotalConHome", the
                // tap is dropped and FolderList is not opened.
                if (ClickGuard.isRecentlyClicked("TotalConHome")) {
                    return;
                }
                Intent intent = new Intent(OpenGallery.this, FolderList.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onPause() {

        // adView is still null until the posted runnable has run, so pause is skipped in that
        // case.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onDestroy() {

        // adView is null if the activity is destroyed before the posted runnable creates it.
        if (adView != null) {
            adView.destroy();
        }

        // Saves folder state from the presenter on the thread pool; the task is started before the
        // loader is cancelled and outlives this activity.
        new SaveFolderTask(this.galleryLoader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        AsyncTask loaderTask = this.galleryLoader.loadTask;
        // cancel(false) lets a running load finish its background work, then delivers onCancelled
        // in place of onPostExecute.
        if (loaderTask != null) {
            // cancel loader if it is in progress but should finish already.
            loaderTask.cancel(false);
        }

        // shutdown lets submitted image jobs finish but rejects new ones, so this ImageLoader
        // cannot be reused afterwards.
        this.imageLoader.executor.shutdown();

        // The popup window is dismissed so it does not outlive the activity window it is attached
        // to.
        if (this.popupController.popup != null) {
            this.popupController.popup.dismiss();
        }

        super.onDestroy();
    }
}
