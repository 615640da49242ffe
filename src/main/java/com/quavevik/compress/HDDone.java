/*
 * Compresses the range chosen on the previous screen and shows progress. onCreate reads the source
 * path, range and target size from AppSettings, builds a CropParam for a new timestamp-named .mp4
 * and starts the cropper; its callbacks fill the progress bar, toast errors, or scan the finished
 * file and open VideoPlayer on it. Without storage read permission onCreate requests it and stops,
 * and a grant recreates the activity. After starting the crop it loads a native ad into adFrame.
 * Back asks before cancelling, and onDestroy frees the ad and the cropper.
 */
package com.quavevik.compress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.quavevik.myplayer.VideoPlayer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

import settings.AppSettings;

import permissions.PermissionRequester;
import permissions.PermissionUtils;

public class HDDone extends Activity implements View.OnClickListener, CropCallback {

    /**
     * adView and adFrame are hidden in onCreate and made visible only when a native ad loads.
     */
    public View adView;
    /**
     * The one ad currently shown; it is destroyed when a newer ad replaces it and in onDestroy.
     */
    public NativeAd nativeAd;
    public FrameLayout adFrame;

    /**
     * Built when the instance is constructed from AppSettings.outputFolder; onCreate creates the
     * folder and names the output file inside it.
     */
    public String outputDir = AppSettings.outputFolder + "/";

    public static final int ZERO_VALUE = 0;
    /**
     * outputPath is shown in the fpathtext button and passed to the media scanner and VideoPlayer;
     * inputPath is AppSettings.videoPath.
     */
    public String outputPath, inputPath;


    /**
     * Created with this activity as callback in onCreate before the permission check, so
     * onBackPressed's cancel and onDestroy's dispose find it even when no crop started; onDestroy
     * sets it to null.
     */
    public AliyunICrop cropper;
    public Button resolutionButton;
    public TextView percentText;
    public ProgressBar progressBar;

    /**
     * Defaults only; onCreate sets quality to SSD and codec to H264_HARDWARE before the crop is
     * built.
     */
    public VideoQuality quality = VideoQuality.HD;
    public VideoCodecs codec = VideoCodecs.H264_HARDWARE;



    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed by tapping outside or by back; YES asks the cropper to
        // cancel, and the activity finishes later in onCancelComplete, not here.
        AlertDialog.Builder builder = new
                AlertDialog.Builder(HDDone.this, R.style.ThemeOverlay_AppCompat_Dialog_Alert);
        builder.setTitle("Warning");
        builder.setMessage("Do you want to cancel the conversion ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                cropper.cancel();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Called by the cropper after a cancel; starts CancelCropTask on the thread pool and closes
     * the screen.
     */
    @Override
    public void onCancelComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
        new CancelCropTask(HDDone.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        try {

            // Initialisation is started without waiting for it; the ad load at the end of onCreate
            // is issued regardless.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Tags requests as child-directed and caps content at rating G; this global
            // configuration applies to ad requests made afterwards, including the one at the end
            // of onCreate.
            MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).build());

        } catch (Exception ex) {
        }



        // The folder must exist before the cropper writes outputPath into it.
        File outputFolder = new File(outputDir);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        cropper = AliyunCropCreator.createCropInstance(this);
        // Registering before startCrop lets onProgress, onComplete, onError and onCancelComplete
        // reach this activity; the first three post their view work to the UI thread.
        cropper.setCropCallback(this);

        ((ImageButton) findViewById(R.id.button)).setOnClickListener(this);

        // Set by HDCutomprerssVideo just before it started this activity; no intent extra carries
        // it.
        inputPath = AppSettings.videoPath;



        percentText = findViewById(R.id.percent_txt);
        percentText.setText("0%");

        progressBar = findViewById(R.id.progress_bar);
        // Max 100 matches the percent passed to onProgress, so each value maps straight onto the
        // bar.
        progressBar.setMax(100);

        progressBar.setProgress(0);

        // Each run writes to a new name built from the current time, so earlier outputs are not
        // overwritten unless two runs format to the same timestamp.
        outputPath = outputDir + timeutils.TimeUtils.formatTimestamp(System.currentTimeMillis())
                + ".mp4";


        resolutionButton = findViewById(R.id.settings);

        ((Button) findViewById(R.id.fpathtext)).setText("" + outputPath);
        // Target size comes from AppSettings, e.g. 1280 and 720 show Resolution : 1280*720 | .mp4;
        // the same values are the crop output size below.
        resolutionButton.setText("Resolution : " + AppSettings.targetWidth + "*" + AppSettings.targetHeight + " | " + ".mp4");


        int permissionIndex = 4;
        // Without storage read permission the crop never starts and no ad loads; granting it
        // recreates the screen (onRequestPermissionsResult), which starts them.
        if (!PermissionUtils.hasPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
            PermissionRequester.requestPermission(this, PermissionUtils.PERMISSIONS[permissionIndex]);
            return;
        }
        Log.e("===int==", "==" + permissionIndex);

        quality = VideoQuality.SSD;
        Log.e("===quality==", "==" + quality);
        codec = VideoCodecs.H264_HARDWARE;
        Log.e("codec", "===" + codec);
        // Frame rate is fixed at 30 here regardless of the source.
        int fps = 30;
        Log.e("video fps", "===" + 30);
        int bitrate = AppSettings.bitrate;
        Log.e("video bitrate", "===" + bitrate);


        try {
            CropParam cropParam = new CropParam();
            cropParam.setOutputPath(outputPath);
            cropParam.setInputPath(inputPath);


            // 输出宽度
            cropParam.setOutputWidth(AppSettings.targetWidth);
            // 输出高度
            cropParam.setOutputHeight(AppSettings.targetHeight);
            cropParam.setMediaType(MediaType.ANY_VIDEO_TYPE);

            // The millisecond range is scaled by 1000, so a cut from 5,000 ms to 12,000 ms passes
            // 5,000,000 and 12,000,000.
            cropParam.setStartTime(AppSettings.startTime * 1000L);
            cropParam.setEndTime(AppSettings.endTime * 1000L);

            cropParam.setScaleMode(VideoDisplayMode.FILL);


            cropParam.setFrameRate(fps);


            // At 30 fps, a GOP of 250 frames places a keyframe about every 8.3 seconds.
            int gop = 250;
            cropParam.setGop(gop);


            cropParam.setQuality(quality);
            cropParam.setVideoCodec(codec);

            // 视频质量
            cropParam.setCrf(0);

            // Use GPU
            cropParam.setUseGPU(true);

            cropper.setCropParam(cropParam);
            // A negative result means the crop did not start: the code is toasted after the crop
            // error text and onCreate returns, which also skips the ad load. An exception instead
            // is logged and the ad still loads.
            final int result = cropper.startCrop();

            if (result < 0) {
                ToastUtil.showToast(HDDone.this, "R===" + this.getString(R.string.crop_error) + "  " + result);
                return;
            }

        } catch (Exception ex) {
            Log.e("==Exception", "=" + ex.getMessage());
        }



        // Both ad containers stay GONE unless onNativeAdLoaded fills them, so a failed load leaves
        // no empty space.
        adView = findViewById(R.id.ad_view);
        adView.setVisibility(View.GONE);
        adFrame = findViewById(R.id.ad_frame);
        adFrame.setVisibility(View.GONE);
        try {


            AdLoader.Builder builder = new AdLoader.Builder(HDDone.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd loadedAd) {
                    // Show the ad.
                    if (HDDone.this.isDestroyed()
                            || HDDone.this.isFinishing()
                            || HDDone.this.isChangingConfigurations()) {
                        // An ad arriving after the screen is finishing, destroyed or being
                        // recreated is destroyed at once instead of shown.
                        loadedAd.destroy();
                        return;
                    }
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (HDDone.this.nativeAd != null) {

                        HDDone.this.nativeAd.destroy();
                    }
                    HDDone.this.nativeAd = loadedAd;
                    HDDone.this.adView.setVisibility(View.VISIBLE);
                    HDDone.this.adFrame.setVisibility(View.VISIBLE);
                    NativeAdView nativeAdView =
                            (NativeAdView) HDDone.this.getLayoutInflater().inflate(R.layout.native_small, null);


                    HDDone.this.populateNativeADView(loadedAd, nativeAdView);



                    // Clearing first keeps a single ad view in the frame when a later ad replaces
                    // the first.
                    HDDone.this.adFrame.removeAllViews();
                    HDDone.this.adFrame.addView(nativeAdView);

                }

            });
            // Ad video starts with sound.
            VideoOptions videoOptions =
                    new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions =
                    new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();
            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader =
                    builder
                            .withAdListener(
                                    new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            // A failed load is only logged; the containers stay
                                            // GONE.
                                            Log.e("HDDone", "Failed Ads");
                                        }
                                    })
                            .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception ex) {
        }
    }

    /**
     * Binds each asset view from the native_small layout to the ad, fills headline and media
     * unconditionally, and hides optional assets the ad lacks: INVISIBLE keeps their space, while
     * a missing icon uses GONE and collapses. Any exception, for example from a view id absent
     * from the layout, is swallowed and leaves the view partly filled.
     */
    private void populateNativeADView(NativeAd ad, NativeAdView nativeAdView) {
        try {

            // Set the media view.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));

            // Set other ad assets.
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
            nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());

            // Optional assets are hidden when the ad does not provide them.
            if (ad.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            }

            if (ad.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            }

            if (ad.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            if (ad.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
            }

            if (ad.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
            }

            if (ad.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView())
                        .setRating(ad.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (ad.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Register the populated view with this native ad.
            nativeAdView.setNativeAd(ad);

            // Get the video controller for the ad.
            VideoController videoController = ad.getMediaContent().getVideoController();

            // Video lifecycle callbacks are attached only when the ad's media is a video.
            if (videoController.hasVideoContent()) {

                // Listen for video lifecycle events of the ad.
                videoController.setVideoLifecycleCallbacks(new AdVideoCallback(this));

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; a grant recreates the activity so onCreate runs again
        // and starts the crop, while a denial leaves the screen at 0% with no crop running.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover an ad that never loaded; the cropper is disposed after
        // super.onDestroy and cleared.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
        if (cropper != null) {
            cropper.dispose();
            cropper = null;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                onBackPressed();
                break;
        }
    }

    /**
     * Called by the cropper when the output is written. Work moves to the UI thread; the file is
     * scanned twice, first without a listener, then with one whose completion opens VideoPlayer
     * with outputPath as "video_path".
     */
    public void onComplete(final long cropTime) {
        Log.e("==finsh==", "completed : ");

        Log.e("===Run onComplted", "==" + 2);


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                        outputPath}, new String[]{"video/*"}, null);


                // The player starts only after this scan reports completion, so the file is known
                // to the media store when it opens.
                MediaScannerConnection.scanFile(HDDone.this, new String[]{outputPath}, new String[]{"video/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                        Intent playerIntent = new Intent(HDDone.this,
                                VideoPlayer.class);
                        playerIntent.putExtra("video_path", outputPath);
                        startActivity(playerIntent);
                    }
                });
            }
        });

    }

    /**
     * Maps the two specific codes to the parameter and file access messages and any other code to
     * the generic crop error, then sets result 0 (Activity.RESULT_CANCELED); the activity stays
     * open.
     */
    public void onError(final int errorCode) {
        Log.e("==Failed", "crop failed : " + errorCode);
        runOnUiThread(new Runnable() {
            public void run() {

                switch (errorCode) {
                    case -20004002:
                        ToastUtil.showToast(HDDone.this, R.string.crop_parameter_error);
                        break;
                    case -20004001:
                        ToastUtil.showToast(HDDone.this, R.string.crop_file_access_error);
                        break;
                    default:
                        ToastUtil.showToast(HDDone.this, R.string.crop_error);
                        break;
                }
                HDDone.this.setResult(0, HDDone.this.getIntent());
            }
        });

    }

    /**
     * percent goes to both the bar and the label; e.g. 42 moves the bar to 42 of 100 and shows
     * 42%.
     */
    public void onProgress(final int percent) {

        runOnUiThread(new Runnable() {
            public void run() {

                progressBar.setProgress(percent);

                percentText.setText(percent + "%");

            }
        });

    }
}
