/*
 * Trims the video chosen on the previous screen to the stored time range and target size using the
 * Aliyun crop SDK, shows the progress, and displays a native ad meanwhile. onCreate reads the
 * source path, range, size and bitrate from the static AppSettings, builds a CropParam and starts
 * the crop, then requests a native ad through Google Mobile Ads. The cropper reports back through
 * the CropCallback methods: onProgress updates the bar, onComplete scans the new file into the
 * media store and opens VideoPlayer on it, onError shows a message, and onCancelComplete closes
 * the screen. Reading storage needs a permission; without it, the screen asks for it and is
 * recreated once it is granted.
 */
package com.quavevik.compress;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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

import timeutils.TimeUtils;

import settings.AppSettings;

import permissions.PermissionUtils;
import permissions.PermissionRequester;

public class Done extends Activity implements View.OnClickListener, CropCallback {
    /**
     * Passed to CropParam.setCrf.
     */
    public static final int DEFAULT_CODE = 0;

    public Button infoButton;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * The native ad currently shown, if any. It is kept so it can be destroyed when it is replaced
     * or when the activity is destroyed.
     */
    public NativeAd nativeAd;
    public String inputPath, outputPath;

    /**
     * Built when the object is constructed from AppSettings.outputFolder, and always ends with a
     * slash.
     */
    public String outputDir = AppSettings.outputFolder + "/";
    public AliyunICrop cropper;
    /**
     * These are defaults only; onCreate overwrites both before the crop starts.
     */
    public VideoQuality quality = VideoQuality.HD;
    public VideoCodecs codec = VideoCodecs.H264_HARDWARE;
    public FrameLayout adFrame;
    public View adContainer;

    public Done() {
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.done);
        File outputFolder = new File(this.outputDir);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        // The cropper is created once per activity instance and reports to this activity;
        // onDestroy disposes of it.
        cropper = AliyunCropCreator.createCropInstance(this);
        cropper.setCropCallback(this);

        ((ImageButton) findViewById(R.id.cancelBtn)).setOnClickListener(this);

        // The source path and the range both come from the static AppSettings values set by
        // CutComprerssVideo.
        inputPath = AppSettings.videoPath;

        try {
            // Initialises the ads SDK and marks requests as child-directed with a G maximum
            // content rating before any ad is loaded. Failures are ignored, so cropping continues
            // without ads.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            RequestConfiguration configuration = MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                    .build();
            MobileAds.setRequestConfiguration(configuration);
        } catch (Exception ignored) {
        }

        progressText = findViewById(R.id.progressText);
        progressText.setText("0%");

        progressBar = findViewById(R.id.progressBar);
        // The bar range of 0 to 100 matches the percent value given to onProgress.
        progressBar.setMax(100);
        progressBar.setProgress(0);

        // The output file name comes from the current time via TimeUtils.formatTimestamp, so each
        // run writes a new .mp4 file in outputDir.
        outputPath = outputDir + TimeUtils.formatTimestamp(System.currentTimeMillis()) + ".mp4";
        infoButton = findViewById(R.id.action_info);

        Button outputPathButton = findViewById(R.id.outputPath);
        String shownPath = outputPath;
        outputPathButton.setText(shownPath);

        // Shows the target size from AppSettings, for example "Resolution : 1280*720 | .mp4".
        infoButton.setText("Resolution : " + AppSettings.targetWidth + "*" + AppSettings.targetHeight + " | " + ".mp4");

        // Without read permission the code only asks for it and returns; once it is granted,
        // onRequestPermissionsResult recreates the screen, and cropping and ad loading start then.
        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            PermissionRequester.requestPermission(this, PermissionUtils.PERMISSIONS[4]);
            return;
        } else {
            // choice is fixed at 4, so quality is always set to SSD here; the HD branch is not
            // reached with this value.
            int choice = 4;

            Log.e("===int==", "==" + choice);
            switch (choice) {

                case 4:
                    quality = VideoQuality.SSD;
                    Log.e("===quality==", "==" + quality);
                    break;
                default:
                    quality = VideoQuality.HD;
                    Log.e("===quality==", "==" + quality);

            }

            // choice is fixed at 0, so the codec is always H264_HARDWARE.
            choice = 0;
            switch (choice) {

                case 0:
                    Log.e("codec", "===" + choice);
                    codec = VideoCodecs.H264_HARDWARE;
                    Log.e("codec", "===" + codec);
                    break;
                case 1:
                    Log.e("codec", "===" + choice);
                    codec = VideoCodecs.H264_SOFT_OPENH264;
                    Log.e("codec", "===" + codec);
                    break;
                default:
                    Log.e("codec", "===" + choice);
                    codec = VideoCodecs.H264_HARDWARE;
                    Log.e("codec", "===" + codec);
            }
            int fps = 30;
            Log.e("video fps", "===" + fps);

            int bitrate = AppSettings.bitrate;
            Log.e("video bitrate", "===" + bitrate);
            try {
                CropParam cropParam;
                cropParam = new CropParam();
                // Every output setting comes from AppSettings or from the values chosen just
                // above; the range is the one stored by CutComprerssVideo.
                cropParam.setOutputPath(outputPath);
                cropParam.setInputPath(inputPath);
                cropParam.setOutputWidth(AppSettings.targetWidth);
                cropParam.setOutputHeight(AppSettings.targetHeight);
                cropParam.setMediaType(MediaType.ANY_VIDEO_TYPE);
                // AppSettings holds milliseconds; the times are multiplied by 1000 here, with a
                // long multiply so large values do not overflow int.
                cropParam.setStartTime(AppSettings.startTime * 1000L);
                cropParam.setEndTime(AppSettings.endTime * 1000L);
                cropParam.setScaleMode(VideoDisplayMode.FILL);
                cropParam.setVideoBitrate(AppSettings.bitrate);
                // The frame rate is passed as a literal 30, which matches the fps value logged
                // above.
                cropParam.setFrameRate(30);
                cropParam.setGop(250);
                cropParam.setQuality(quality);
                cropParam.setVideoCodec(codec);
                cropParam.setCrf(DEFAULT_CODE);
                cropParam.setUseGPU(true);
                cropper.setCropParam(cropParam);
                // A negative return means the crop did not start. A toast shows the code and
                // onCreate returns, so the ad views are never looked up and no ad is requested.
                int ret = cropper.startCrop();
                if (ret < 0) {
                    ToastUtil.showToast(this, "R===" + getString(R.string.alivc_common_unknown_error) + "  " + ret);
                    return;
                }
            } catch (Exception e) {
                // An exception while building or starting the crop is only logged, and the code
                // goes on to load the ad.
                Log.e("==Exception", "=" + e.getMessage());
            }

            adContainer = findViewById(R.id.ll_unified);
            // Both ad containers stay hidden until an ad actually loads; if loading fails, they
            // remain GONE.
            adContainer.setVisibility(View.GONE);

            adFrame = findViewById(R.id.adFrame);
            adFrame.setVisibility(View.GONE);

            try {
                // Builds a loader for native ads with a fixed ad unit id.
                AdLoader.Builder builderNative = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
                builderNative.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd loadedAd) {
                        // OnNativeAdLoadedListener implementation.
                        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                            // An ad that arrives after the screen has started closing is destroyed
                            // rather than shown, so it is not left behind.
                            loadedAd.destroy();
                            return;
                        }
                        // You must call destroy on old ads when you are done with them,
                        // otherwise you will have a memory leak.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        // Only the newest ad is kept, so the next load or onDestroy can destroy
                        // it.
                        nativeAd = loadedAd;
                        adContainer.setVisibility(View.VISIBLE);
                        adFrame.setVisibility(View.VISIBLE);
                        // The ad view is inflated without a parent; it is attached to adFrame only
                        // after every asset has been filled in.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);


                        // Any exception while filling in the assets is swallowed, and the partly
                        // filled view is still added to adFrame below.
                        try {
                            // Set the media view.
                            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                            // Set other ad assets.
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            // The headline and mediaContent are guaranteed to be in every NativeAd.
                            ((TextView) adView.getHeadlineView()).setText(loadedAd.getHeadline());
                            adView.getMediaView().setMediaContent(loadedAd.getMediaContent());

                            // These assets aren't guaranteed to be in every NativeAd, so it's important to
                            // check before trying to display them.
                            if (loadedAd.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(loadedAd.getBody());
                            }

                            if (loadedAd.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(loadedAd.getCallToAction());
                            }

                            if (loadedAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(
                                        loadedAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (loadedAd.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(loadedAd.getPrice());
                            }

                            if (loadedAd.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(loadedAd.getStore());
                            }

                            if (loadedAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(loadedAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (loadedAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(loadedAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // This method tells the Google Mobile Ads SDK that you have finished populating your
                            // native ad view with this native ad.
                            adView.setNativeAd(loadedAd);

                            // Get the video controller for the ad. One will always be provided, even if the ad doesn't
                            // have a video asset.
                            VideoController videoController = loadedAd.getMediaContent().getVideoController();

                            // Only video ads get lifecycle callbacks.
                            if (videoController.hasVideoContent()) {

                                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                                // VideoController will call methods on this object when events occur in the video
                                // lifecycle.
                                videoController.setVideoLifecycleCallbacks(
                                        new AdVideoCallback(Done.this));

                            }
                        } catch (Exception ignored) {
                        }
                        // Clears the frame first, so only one ad view is ever shown.
                        adFrame.removeAllViews();
                        adFrame.addView(adView);
                    }
                });
                // Video ads start with sound on.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builderNative.withNativeAdOptions(adOptions);

                // A failed load is only logged; nothing retries it.
                AdLoader adLoader = builderNative.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("Done", "Failed Ads");
                    }
                }).build();

                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (Exception ignored) {
            }

        }

    }

    @Override
    public void onCancelComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        new CancelCropTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before cancelling. The dialog cannot be dismissed by touching
        // outside it or by pressing back, so one of the two buttons must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Warning");
        builder.setMessage("Do you want to cancel the conversion ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Neither button closes the activity directly; after YES, the screen closes in
                // onCancelComplete.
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
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onComplete(long cropTime) {
        Log.e("==finsh==", "completed : ");
        Log.e("===Run onComplted", "==2");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scans the output file twice: the first scan has no listener, and only the second
                // scan's callback opens VideoPlayer with the new file under "video_path".
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputPath}, new String[]{"video/*"}, null);
                MediaScannerConnection.scanFile(Done.this, new String[]{outputPath}, new String[]{"video/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Done.this, VideoPlayer.class);
                        intent.putExtra("video_path", outputPath);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void onError(int errorCode) {
        Log.e("==Failed", "crop failed : " + errorCode);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (errorCode) {
                    case -20004002:
                        ToastUtil.showToast(Done.this, R.string.alivc_crop_error_invalid_input_file);
                        break;
                    case -20004001:
                        ToastUtil.showToast(Done.this, R.string.alivc_crop_error_unsupported_format);
                        break;
                    default:
                        ToastUtil.showToast(Done.this, R.string.alivc_common_unknown_error);
                        break;
                }
                setResult(0, getIntent());

            }
        });


    }

    @Override
    public void onProgress(final int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(percent);
                progressText.setText(percent + "%");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The cancel button goes through the same confirmation dialog as back.
        switch (view.getId()) {
            case R.id.cancelBtn:
                onBackPressed();
                return;
            default:
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. On a grant, recreate reruns onCreate, which now passes
        // the permission check and starts the crop; a denial leaves the screen without a crop.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the ad still held. The cropper is disposed and set to null afterwards, so a
        // second call does not dispose it twice.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
        if (cropper != null) {
            cropper.dispose();
            cropper = null;
        }
    }
}
