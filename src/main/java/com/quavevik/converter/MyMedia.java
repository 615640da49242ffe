/*
 * Lists the device's media in a grid titled with the mp3 string and shows an adaptive banner ad
 * below it. onCreate builds the gallery parts around one shared GalleryPresenter, which an
 * ImageLoader, a FolderPopup and a GalleryGridController all receive. It sets the presenter's mode
 * to 0, starts its loadTask on the AsyncTask thread pool and gives it a MediaLoadCallback. A
 * SecurityException from starting the load is reported through a shared toast kept in SafeToast.
 * onDestroy saves folder data through SaveFolderTask, cancels the loader and shuts down the image
 * executor, while pause, resume and destroy are forwarded to the ad view.
 */
package com.quavevik.converter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.MediaLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import gallery.JsonStore;

import gallery.GalleryGridController;
import gallery.GalleryPresenter;
import gallery.FolderPopup;
import mymedia.SafeToast;
import gallery.SaveFolderTask;
import gallery.ImageLoader;

public class MyMedia extends Activity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public GalleryPresenter galleryLoader;
    public ImageLoader imageLoader;
    public GalleryGridController listController;

    public ImageButton backButton;


    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener; clicks from other views are
        // ignored.
        if (view == this.backButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.e("MyMedia", "== My Video==");
        setContentView(R.layout.activity_my_media);

        // Failures while setting up ads are swallowed, so the media list still loads when the ad
        // SDK cannot start.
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

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView titleTextView = findViewById(R.id.textViewTitle);

        titleTextView.setText(R.string.mp3);
        this.backButton = findViewById(R.id.buttonBack);

        // set OnClickEvent to back button
        this.backButton.setOnClickListener(this);


        // The presenter is the shared hub: the popup and the grid controller below both get this
        // same instance, and onDestroy later saves and cancels through it.
        this.galleryLoader = new GalleryPresenter(this, new JsonStore());

        this.imageLoader = new ImageLoader(this);
        FolderPopup popupController
                = new FolderPopup(this, findViewById(R.id.layouyPopuBack), imageLoader, galleryLoader);

        /**
         * Initialize listController for data loading and putting to list.
         */
        this.listController = new GalleryGridController(recyclerView, popupController, galleryLoader, imageLoader, false);
        // The mode is set after the controllers are built but before loadTask starts, so the load
        // begins in mode 0.
        this.galleryLoader.mode = 0;

        /**
         * Execute the galleryLoader.
         * @use to load audio and video from gallery
         */
        try {
            // Runs on the shared thread pool rather than AsyncTask's default serial executor, so
            // this load does not queue behind other AsyncTasks in the process.
            galleryLoader.loadTask.
                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (SecurityException e) {
            // SafeToast.toast is a single toast reused across calls. The first failure creates it
            // from the application context, and later failures only reset its duration and text,
            // so repeated failures do not stack several toasts.
            Toast sharedToast = SafeToast.toast;
            if (sharedToast == null) {
                SafeToast.toast = Toast.makeText(this.getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT);
                // On API level 25 only, reflection reads the object held in tnField of the toast
                // and replaces the Handler in its handlerField with a SafeHandler wrapping the
                // original. A reflection failure is printed, and the toast is still shown
                // afterwards.
                if (Build.VERSION.SDK_INT == 25) {
                    try {
                        Object tn = SafeToast.tnField.get(SafeToast.toast);
                        Handler toastHandler = (Handler) SafeToast.handlerField.get(tn);
                        SafeToast.handlerField.set(tn, new SafeToast.SafeHandler(toastHandler));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                sharedToast.setDuration(Toast.LENGTH_SHORT);
                SafeToast.toast.setText("Permission denied");
            }
            SafeToast.toast.show();
        }

        this.galleryLoader.galleryCallback = new MediaLoadCallback(this);
        // Load Ad
        adContainer = findViewById(R.id.ad_container);

        // Posting queues the ad setup behind pending work on the container's message queue, so the
        // container has usually been laid out and getWidth has a real value; the zero check below
        // covers the case where it has not.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Create a new ad view.
                adView = new AdView(MyMedia.this);
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // unit id
                // The container is cleared before adding, so it holds only this one ad view.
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

                // Converts pixels to dp for the adaptive size. For example, a 1080-pixel width at
                // density 2.75 gives 392.7, which is truncated to 392 dp.
                int adWidth = (int) (adWidthPixels / density);

                // Get Adaptive ad size and return for setting on the ad view.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        MyMedia.this, adWidth);

                // Set the adaptive ad size on the ad view.
                adView.setAdSize(adSize);

                // Get an ad request.
                AdRequest adRequest = new AdRequest.Builder().build();


                // Start loading the ad in the background.
                adView.loadAd(adRequest);

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // adView is assigned only inside the posted runnable, so it is still null if the activity
        // is destroyed before that runs.
        if (adView != null) {
            adView.destroy();
        }

        // Saves folder state from the presenter on the thread pool; the task is started before the
        // loader is cancelled and keeps running after the activity is gone.
        new SaveFolderTask(galleryLoader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        AsyncTask loaderTask = this.galleryLoader.loadTask;
        // cancel(false) does not interrupt a load that is already running: it lets the background
        // work finish, then delivers onCancelled in place of onPostExecute.
        if (loaderTask != null) {
            // cancel loader if it is in progress but should finish already.
            loaderTask.cancel(false);
        }

        // shutdown lets image jobs already submitted finish but rejects new ones, so this
        // ImageLoader cannot be reused afterwards.
        this.imageLoader.executor.shutdown();

        super.onDestroy();
    }

    @Override
    public void onPause() {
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
}
