/*
 * Shows one video's details on an Activity screen (thumbnail, path, resolution and byte size) and
 * lets the user pick one of twelve output widths before moving on to the HDCutomprerssVideo
 * screen. The chosen size is not kept on the screen: each pick writes AppSettings.targetWidth and
 * AppSettings.targetHeight, which are static and shared, and onCreate first resets them to the
 * source's own size. Resolution buttons share one listener that restyles all twelve and scales the
 * height from the source ratio through scaleDimension. Alongside this, onCreate sets up the Mobile
 * Ads SDK and loads a native ad into a frame that stays hidden until an ad arrives. That ad is
 * held in nativeAd and released in onDestroy.
 */
package com.quavevik.compress;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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

import videoinfo.VideoInfo;
import videoinfo.VideoInfoReader;

public class HDCompressVideo extends Activity implements View.OnClickListener {
    public NativeAd nativeAd;
    public FrameLayout adContainer;
    public ImageView thumbnail;
    public TextView sizeText;
    /**
     * outputDir is built once per instance, when the field is set, from AppSettings.outputFolder
     * with a trailing slash, so later changes to that setting do not reach a screen already
     * created.
     */
    public String videoPath, outputDir = AppSettings.outputFolder + "/";
    public Button compressButton;
    public Button button2160;
    public Button button1440;
    public Button button1200;
    public Button button1080;
    public Button button960;
    public Button button720;
    public Button button640;
    public Button button480;
    public Button button360;
    public Button button320;
    public Button button240;
    public Button button144;
    /**
     * May be null when the reader could not read the file; the resolution listener checks for that
     * before it scales anything.
     */
    public VideoInfo videoInfo;
    /**
     * videoWidth and videoHeight are copied from videoInfo in onCreate and stay 0 if that copy
     * throws.
     */
    public int videoWidth;
    public int videoHeight;
    public TextView fileSizeText;
    public Button hdQualityButton;

    public HDCompressVideo() {
        new Handler();
    }

    /**
     * Picks the unit by comparing the magnitude with fixed thresholds in decimal steps of 1000
     * (not 1024), and formats with one decimal through String.format, so the decimal separator
     * follows the default locale. A negative input gets its minus sign from sign, e.g. -1500 gives
     * "-1.5 kB".
     */
    public static String formatFileSize(long size) {
        long byteLimit;
        String sign;
        long absSize;
        if (size < 0) {
            sign = "-";
        } else {
            sign = "";
        }
        // Math.abs(Long.MIN_VALUE) stays negative, so the magnitude is clamped to Long.MAX_VALUE
        // here. The sign prefix was already chosen from size, so the output still reads negative.
        if (size == Long.MIN_VALUE) {
            absSize = Long.MAX_VALUE;
            byteLimit = 1000;
        } else {
            byteLimit = 1000;
            absSize = Math.abs(size);
        }
        // Below 1000 the raw value is printed as is. It keeps its own minus sign, so sign is not
        // prepended here.
        if (absSize < byteLimit) {
            return size + " B";
        }
        // The limit is 999950 and not 1000000 because any value from 999950 up would print as
        // "1000.0 kB"; those move on to MB instead. So 999949 gives "999.9 kB" and 999950 gives
        // kilobytes = 999, shown as "1.0 MB".
        if (absSize < 999950) {
            return String.format("%s%.1f kB", sign, Double.valueOf(((double) absSize) / 1000.0d));
        }
        // Each step divides by 1000 and throws away the remainder, so precision only holds to the
        // unit below. For example, 1234567 -> kilobytes = 1234 -> "1.2 MB".
        long kilobytes = absSize / 1000;
        // Each later limit works the same way on the truncated count one unit down, so 999949 kB
        // is still "999.9 MB".
        if (kilobytes < 999950) {
            return String.format("%s%.1f MB", sign, Double.valueOf(((double) kilobytes) / 1000.0d));
        }
        long megabytes = kilobytes / 1000;
        if (megabytes < 999950) {
            return String.format("%s%.1f GB", sign, Double.valueOf(((double) megabytes) / 1000.0d));
        }
        long gigabytes = megabytes / 1000;
        if (gigabytes < 999950) {
            return String.format("%s%.1f TB", sign, Double.valueOf(((double) gigabytes) / 1000.0d));
        }
        long terabytes = gigabytes / 1000;
        if (terabytes < 999950) {
            return String.format("%s%.1f PB", sign, Double.valueOf(((double) terabytes) / 1000.0d));
        }
        // The EB branch divides terabytes by 10^6 because terabytes is still counted in TB at this point.
        // Long.MAX_VALUE reaches here as about "9.2 EB".
        return String.format("%s%.1f EB", sign, Double.valueOf(((double) terabytes) / 1000000.0d));
    }

    // Scales height in the ratio height / width to the target size targetWidth.
    public int scaleDimension(int height, int width, int targetWidth) {
        // Divides in float and rounds half up, so a 1920x1080 source at width 1080 gives 0.5625 *
        // 1080 = 607.5, returned as 608. A width of 0 makes the ratio infinite or NaN, which
        // Math.round turns into Integer.MAX_VALUE or 0.
        int scaled = Math.round((((float) height) / ((float) width)) * ((float) targetWidth));
        // Logged at error level on every scale, which includes every resolution button press.
        Log.e("==old float", "==" + scaled);
        return scaled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below expects its id in this layout; a missing one leaves a null
        // field and the first call on it throws.
        setContentView(R.layout.hdactivity_compress_video);
        // Creates the output folder from AppSettings.outputFolder before any compression screen can
        // write to it. The mkdirs result is not checked.
        File outputFolder = new File(this.outputDir);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        // Under the same "path" key, the value is passed on to the next screen in onClick.
        this.videoPath = getIntent().getStringExtra("path");
        this.videoInfo = VideoInfoReader.read(this.videoPath);
        Log.e("=mVideoPath=", "==" + this.videoPath);
        try {
            // The completion callback is empty, so the ad request further down does not wait for
            // initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Changes the process-wide request configuration, so child-directed treatment and the
            // G content rating apply to this screen's ad request and to any later one. Any
            // exception from setup is swallowed, and the screen goes on without it.
            MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).build());
        } catch (Exception ignored) {
        }
        ((ImageButton) findViewById(R.id.close_button)).setOnClickListener(this);
        this.compressButton = findViewById(R.id.add_button);
        // The compress button is put into the selected state from the start.
        this.compressButton.setSelected(true);
        this.compressButton.setOnClickListener(this);
        this.thumbnail = findViewById(R.id.img_video);
        this.sizeText = findViewById(R.id.txtResolution);
        this.fileSizeText = findViewById(R.id.txtFileSize);
        ((Button) findViewById(R.id.txtName)).setText(this.videoPath);
        this.hdQualityButton = findViewById(R.id.hd_quality);
        this.button2160 = findViewById(R.id.button_2160);
        this.button1440 = findViewById(R.id.button_1440);
        this.button1200 = findViewById(R.id.button_1200);
        this.button1080 = findViewById(R.id.button_1080);
        this.button960 = findViewById(R.id.button_960);
        this.button720 = findViewById(R.id.button_720);
        this.button640 = findViewById(R.id.button_640);
        this.button480 = findViewById(R.id.button_480);
        this.button360 = findViewById(R.id.button_360);
        this.button320 = findViewById(R.id.button_320);
        this.button240 = findViewById(R.id.button_240);
        this.button144 = findViewById(R.id.button_144);
        // All twelve buttons share one listener, which tells them apart by view id.
        this.button2160.setOnClickListener(this.resolutionClickListener);
        this.button1440.setOnClickListener(this.resolutionClickListener);
        this.button1200.setOnClickListener(this.resolutionClickListener);
        this.button1080.setOnClickListener(this.resolutionClickListener);
        this.button960.setOnClickListener(this.resolutionClickListener);
        this.button720.setOnClickListener(this.resolutionClickListener);
        this.button640.setOnClickListener(this.resolutionClickListener);
        this.button480.setOnClickListener(this.resolutionClickListener);
        this.button360.setOnClickListener(this.resolutionClickListener);
        this.button320.setOnClickListener(this.resolutionClickListener);
        this.button240.setOnClickListener(this.resolutionClickListener);
        this.button144.setOnClickListener(this.resolutionClickListener);
        // Glide loads the local file asynchronously and decodes a still bitmap from it into the
        // thumbnail; this call is not inside a try.
        Glide.with(this).asBitmap().load(Uri.fromFile(new File(this.videoPath))).into(this.thumbnail);
        // If reading the video info failed, this block throws and is skipped. The size labels then
        // stay empty and AppSettings keeps whatever target size it held before.
        try {
            VideoInfo info = this.videoInfo;
            // A null videoInfo throws here, which is how the catch below handles a failed read.
            this.videoWidth = info.width;
            this.videoHeight = info.height;
            this.sizeText.setText(this.videoWidth + "x" + this.videoHeight);
            this.hdQualityButton.setText("HD Quality Resolution : " + this.videoWidth + "x" + this.videoHeight);
            // Until the user picks a resolution, the target size in AppSettings defaults to the
            // source's own dimensions.
            AppSettings.targetWidth = this.videoWidth;
            AppSettings.targetHeight = this.videoHeight;
            // File.length() returns 0 for a missing file, which formats as "0 B".
            this.fileSizeText.setText("" + formatFileSize(new File(this.videoPath).length()));
        } catch (Exception ignored) {
        }
        this.adContainer = findViewById(R.id.large_ad_frame);
        // The frame stays GONE unless the load callback below receives an ad, so a failed request
        // leaves no empty space.
        this.adContainer.setVisibility(View.GONE);
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd loadedAd) {
                    // The ad can arrive after the screen has started finishing or is being
                    // recreated; in that case it is destroyed at once instead of being shown on a
                    // dead screen.
                    if (HDCompressVideo.this.isDestroyed() || HDCompressVideo.this.isFinishing() || HDCompressVideo.this.isChangingConfigurations()) {
                        loadedAd.destroy();
                        return;
                    }
                    // A second load replaces the first ad, and the old one is destroyed so only
                    // the one stored in nativeAd is live; onDestroy releases that one.
                    if (HDCompressVideo.this.nativeAd != null) {
                        HDCompressVideo.this.nativeAd.destroy();
                    }
                    HDCompressVideo screen = HDCompressVideo.this;
                    screen.nativeAd = loadedAd;
                    screen.adContainer.setVisibility(View.VISIBLE);
                    // Inflated with no parent because the view is added to the container by hand
                    // below, after the container's old children are cleared.
                    NativeAdView nativeAdView = (NativeAdView) HDCompressVideo.this.getLayoutInflater().inflate(R.layout.ads_unified, null);
                    HDCompressVideo.this.populateUnifiedNativeAdView(loadedAd, nativeAdView);
                    HDCompressVideo.this.adContainer.removeAllViews();
                    HDCompressVideo.this.adContainer.addView(nativeAdView);
                }
            });
            // Video ads start with sound on.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load is only logged, and the frame stays hidden.
                    Log.e("HDCompressVideo", "Failed Ads");
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Registers each asset view of the inflated layout with the NativeAdView, then fills it from
     * the ad. The try wraps the whole method, so one missing or mismatched view stops the rest
     * quietly while the frame is already visible.
     */
    private void populateUnifiedNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
        try {
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
            nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
            // Value 4 is View.INVISIBLE, which keeps the empty slot's space, and 0 is
            // View.VISIBLE; each optional asset follows this pattern.
            if (ad.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(4);
            } else {
                nativeAdView.getBodyView().setVisibility(0);
                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            }
            if (ad.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(4);
            } else {
                nativeAdView.getCallToActionView().setVisibility(0);
                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            }
            // The icon alone uses GONE, so its space collapses when the ad has no icon.
            if (ad.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(0);
            }
            if (ad.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(4);
            } else {
                nativeAdView.getPriceView().setVisibility(0);
                ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
            }
            if (ad.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(4);
            } else {
                nativeAdView.getStoreView().setVisibility(0);
                ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
            }
            if (ad.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(0);
            }
            if (ad.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(0);
            }
            // Called only after every asset view is registered and filled, so the ad is tied to a
            // view that is already complete.
            nativeAdView.setNativeAd(ad);
            VideoController videoController = ad.getMediaContent().getVideoController();
            // Lifecycle callbacks are attached only when the media content holds video.
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new AdVideoCallback(this));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only add_button and close_button are handled here; any other id that reaches this
        // listener does nothing.
        int id = view.getId();
        if (id != R.id.add_button) {
            if (id == R.id.close_button) {
                // The close button follows the same path as the system back key.
                onBackPressed();
            }
        } else {
            try {
                // The target size is not put in the Intent; only the path is, and the chosen size
                // remains in AppSettings.
                Intent intent = new Intent(this, HDCutomprerssVideo.class);
                intent.putExtra("path", this.videoPath);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Resets all twelve resolution buttons to the unselected colors, then styles the clicked one
     * green. It also stores the chosen target size in AppSettings, which is shared static state,
     * and shows it on the quality button.
     */
    public final View.OnClickListener resolutionClickListener = new View.OnClickListener() {
        // Runs in two steps: first every button is reset, then the switch styles the pressed one
        // and stores its size. An id with no case leaves all twelve in the reset state and
        // AppSettings unchanged.
        @Override
        public void onClick(View view) {
            // Without the source's size there is nothing to scale from.
            if (HDCompressVideo.this.videoInfo == null) {
                VideoInfoReader.showMessage(HDCompressVideo.this, getString(R.string.crop_file_access_error));
                return;
            }
            HDCompressVideo hdCompressVideo = HDCompressVideo.this;
            // First reset pass: ButtonStyler applies grayshadow to each of the twelve buttons.
            ButtonStyler.applyColor(hdCompressVideo, R.color.grayshadow, hdCompressVideo.button2160);
            HDCompressVideo hdCompressVideo2 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo2, R.color.grayshadow, hdCompressVideo2.button1440);
            HDCompressVideo hdCompressVideo3 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo3, R.color.grayshadow, hdCompressVideo3.button1200);
            HDCompressVideo hdCompressVideo4 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo4, R.color.grayshadow, hdCompressVideo4.button1080);
            HDCompressVideo hdCompressVideo5 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo5, R.color.grayshadow, hdCompressVideo5.button960);
            HDCompressVideo hdCompressVideo6 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo6, R.color.grayshadow, hdCompressVideo6.button720);
            HDCompressVideo hdCompressVideo7 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo7, R.color.grayshadow, hdCompressVideo7.button640);
            HDCompressVideo hdCompressVideo8 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo8, R.color.grayshadow, hdCompressVideo8.button480);
            HDCompressVideo hdCompressVideo9 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo9, R.color.grayshadow, hdCompressVideo9.button360);
            HDCompressVideo hdCompressVideo10 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo10, R.color.grayshadow, hdCompressVideo10.button320);
            HDCompressVideo hdCompressVideo11 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo11, R.color.grayshadow, hdCompressVideo11.button240);
            HDCompressVideo hdCompressVideo12 = HDCompressVideo.this;
            ButtonStyler.applyColor(hdCompressVideo12, R.color.grayshadow, hdCompressVideo12.button144);
            HDCompressVideo hdCompressVideo13 = HDCompressVideo.this;
            // Second reset pass: whiterline backgrounds through ButtonStateStyler for eleven
            // buttons.
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo13, R.color.whiterline, hdCompressVideo13.button2160);
            HDCompressVideo hdCompressVideo14 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo14, R.color.whiterline, hdCompressVideo14.button1440);
            HDCompressVideo hdCompressVideo15 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo15, R.color.whiterline, hdCompressVideo15.button1200);
            HDCompressVideo hdCompressVideo16 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo16, R.color.whiterline, hdCompressVideo16.button1080);
            HDCompressVideo hdCompressVideo17 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo17, R.color.whiterline, hdCompressVideo17.button960);
            HDCompressVideo hdCompressVideo18 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo18, R.color.whiterline, hdCompressVideo18.button720);
            HDCompressVideo hdCompressVideo19 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo19, R.color.whiterline, hdCompressVideo19.button640);
            HDCompressVideo hdCompressVideo20 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo20, R.color.whiterline, hdCompressVideo20.button480);
            HDCompressVideo hdCompressVideo21 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo21, R.color.whiterline, hdCompressVideo21.button360);
            HDCompressVideo hdCompressVideo22 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo22, R.color.whiterline, hdCompressVideo22.button320);
            HDCompressVideo hdCompressVideo23 = HDCompressVideo.this;
            ButtonStateStyler.applyBackgroundColor(hdCompressVideo23, R.color.whiterline, hdCompressVideo23.button240);
            HDCompressVideo hdCompressVideo24 = HDCompressVideo.this;
            // The 144 button's background is set straight from resources rather than through
            // ButtonStateStyler.
            hdCompressVideo24.button144.setBackgroundColor(hdCompressVideo24.getResources().getColor(R.color.whiterline));
            // In each case the pressed button gets whiterline from ButtonStyler and a green
            // background, then the width from its label and the scaled height go into AppSettings.
            // Nothing caps the width at the source's own, so 2160 on a 1920-wide source is larger
            // than the source.
            switch (view.getId()) {
                case R.id.button_144:
                    HDCompressVideo hdCompressVideo25 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo25, R.color.whiterline, hdCompressVideo25.button144);
                    HDCompressVideo hdCompressVideo26 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo26, R.color.green, hdCompressVideo26.button144);
                    // The button's number becomes the width, and the height is scaled from the
                    // source ratio. A 1920x1080 source gives 144x81.
                    int scaledHeight144 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 144);
                    // These writes overwrite the defaults set in onCreate and persist after this
                    // screen closes, until the next pick or the next onCreate.
                    AppSettings.targetWidth = 144;
                    AppSettings.targetHeight = scaledHeight144;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 144x" + scaledHeight144);
                    return;
                case R.id.button_1080:
                    HDCompressVideo hdCompressVideo27 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo27, R.color.whiterline, hdCompressVideo27.button1080);
                    HDCompressVideo hdCompressVideo28 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo28, R.color.green, hdCompressVideo28.button1080);
                    // A 1920x1080 source gives 1080x608, as traced at scaleDimension; a portrait
                    // 1080x1920 source gives 1080x1920.
                    int scaledHeight1080 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 1080);
                    AppSettings.targetWidth = 1080;
                    AppSettings.targetHeight = scaledHeight1080;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 1080x" + scaledHeight1080);
                    return;
                case R.id.button_1200:
                    HDCompressVideo hdCompressVideo29 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo29, R.color.whiterline, hdCompressVideo29.button1200);
                    HDCompressVideo hdCompressVideo30 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo30, R.color.green, hdCompressVideo30.button1200);
                    // For 1920x1080 this is 1200x675.
                    int scaledHeight1200 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 1200);
                    AppSettings.targetWidth = 1200;
                    AppSettings.targetHeight = scaledHeight1200;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 1200x" + scaledHeight1200);
                    return;
                case R.id.button_1440:
                    HDCompressVideo hdCompressVideo31 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo31, R.color.whiterline, hdCompressVideo31.button1440);
                    HDCompressVideo hdCompressVideo32 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo32, R.color.green, hdCompressVideo32.button1440);
                    // For 1920x1080 this is 1440x810.
                    int scaledHeight1440 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 1440);
                    AppSettings.targetWidth = 1440;
                    AppSettings.targetHeight = scaledHeight1440;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 1440x" + scaledHeight1440);
                    return;
                case R.id.button_2160:
                    HDCompressVideo hdCompressVideo33 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo33, R.color.whiterline, hdCompressVideo33.button2160);
                    HDCompressVideo hdCompressVideo34 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo34, R.color.green, hdCompressVideo34.button2160);
                    // For 1920x1080 this is 2160x1215.
                    int scaledHeight2160 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 2160);
                    AppSettings.targetWidth = 2160;
                    AppSettings.targetHeight = scaledHeight2160;
                    Log.e("==height", "==" + scaledHeight2160);
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 2160x" + scaledHeight2160);
                    return;
                case R.id.button_240:
                    HDCompressVideo hdCompressVideo35 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo35, R.color.whiterline, hdCompressVideo35.button240);
                    HDCompressVideo hdCompressVideo36 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo36, R.color.green, hdCompressVideo36.button240);
                    // For 1920x1080 this is 240x135.
                    int scaledHeight240 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 240);
                    AppSettings.targetWidth = 240;
                    AppSettings.targetHeight = scaledHeight240;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 240x" + scaledHeight240);
                    return;
                case R.id.button_320:
                    HDCompressVideo hdCompressVideo37 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo37, R.color.whiterline, hdCompressVideo37.button320);
                    HDCompressVideo hdCompressVideo38 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo38, R.color.green, hdCompressVideo38.button320);
                    // For 1920x1080 this is 320x180.
                    int scaledHeight320 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 320);
                    AppSettings.targetWidth = 320;
                    AppSettings.targetHeight = scaledHeight320;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 320x" + scaledHeight320);
                    return;
                case R.id.button_360:
                    HDCompressVideo hdCompressVideo39 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo39, R.color.whiterline, hdCompressVideo39.button360);
                    HDCompressVideo hdCompressVideo40 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo40, R.color.green, hdCompressVideo40.button360);
                    // For 1920x1080 the exact height is 202.5, which rounds to 203.
                    int scaledHeight360 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 360);
                    AppSettings.targetWidth = 360;
                    AppSettings.targetHeight = scaledHeight360;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 360x" + scaledHeight360);
                    return;
                case R.id.button_480:
                    HDCompressVideo hdCompressVideo41 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo41, R.color.whiterline, hdCompressVideo41.button480);
                    HDCompressVideo hdCompressVideo42 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo42, R.color.green, hdCompressVideo42.button480);
                    // For 1920x1080 this is 480x270.
                    int scaledHeight480 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 480);
                    AppSettings.targetWidth = 480;
                    AppSettings.targetHeight = scaledHeight480;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 480x" + scaledHeight480);
                    return;
                case R.id.button_640:
                    HDCompressVideo hdCompressVideo43 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo43, R.color.whiterline, hdCompressVideo43.button640);
                    HDCompressVideo hdCompressVideo44 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo44, R.color.green, hdCompressVideo44.button640);
                    // For 1920x1080 this is 640x360.
                    int scaledHeight640 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 640);
                    AppSettings.targetWidth = 640;
                    AppSettings.targetHeight = scaledHeight640;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 640x" + scaledHeight640);
                    return;
                case R.id.button_720:
                    HDCompressVideo hdCompressVideo45 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo45, R.color.whiterline, hdCompressVideo45.button720);
                    HDCompressVideo hdCompressVideo46 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo46, R.color.green, hdCompressVideo46.button720);
                    // For 1920x1080 this is 720x405; a portrait 1080x1920 source gives 720x1280.
                    int scaledHeight720 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 720);
                    AppSettings.targetWidth = 720;
                    AppSettings.targetHeight = scaledHeight720;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 720x" + scaledHeight720);
                    return;
                case R.id.button_960:
                    HDCompressVideo hdCompressVideo47 = HDCompressVideo.this;
                    ButtonStyler.applyColor(hdCompressVideo47, R.color.whiterline, hdCompressVideo47.button960);
                    HDCompressVideo hdCompressVideo48 = HDCompressVideo.this;
                    ButtonStateStyler.applyBackgroundColor(hdCompressVideo48, R.color.green, hdCompressVideo48.button960);
                    // For 1920x1080 this is 960x540.
                    int scaledHeight960 = HDCompressVideo.this.scaleDimension(HDCompressVideo.this.videoInfo.height, HDCompressVideo.this.videoInfo.width, 960);
                    AppSettings.targetWidth = 960;
                    AppSettings.targetHeight = scaledHeight960;
                    HDCompressVideo.this.hdQualityButton.setText("HD Quality Resolution : 960x" + scaledHeight960);
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad still held, if any, before the Activity is torn down; ads arriving after
        // this point are destroyed in the load callback.
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }
}
