/*
 * Shows a compression preview for one video and stores the chosen output size in the static
 * AppSettings fields. onCreate reads the path, frame rate and bitrates from the starting Intent
 * and reads the video's dimensions and duration. It then sets up a seek bar whose positions map to
 * a scale percent. Each move recomputes the target resolution, a bitrate that keeps the source's
 * bits per pixel per frame, an estimated file size and a reduction percent. A native ad loads in
 * parallel into a container that stays hidden until an ad arrives.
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
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import settings.AppSettings;

import videoinfo.VideoInfo;
import videoinfo.VideoInfoReader;

public class CompressVideo extends Activity implements View.OnClickListener {

    public FrameLayout adContainer;
    public NativeAd nativeAd;

    /**
     * Whole seconds of the video, truncated from the millisecond duration. Used to turn the
     * bitrate into an estimated size.
     */
    public int duration_seconds;
    /**
     * Ends with a separator so that file names can be appended directly. onCreate creates the
     * folder if it is missing.
     */
    public String videoPath, outputDir = AppSettings.outputFolder + "/";
    public Button button_cut;

    public TextView tv_orginal_info, tv_converted_info, tv_orginal_size, tv_new_size,
            tv_size_change;
    public ImageView img_orginal_image;

    public SeekBar seekBar;
    /**
     * minScalePercent is the smallest percent that brings the height near 200 pixels. width and
     * height are the source dimensions read in onCreate.
     */
    public int minScalePercent, width, height;

    public TextView percentageTV, percentageTV1, probText;
    public ProgressBar progressBar;

    public String fps_str;
    /**
     * Copied from the Intent extras, with 2000 and 128 used when an extra is absent.
     */
    public int bit_rate, audio_bit_rate;
    /**
     * bits_pixel_frame is bit_rate divided by pixels times whole frames per second.
     * bitsPerPixelText is that value at four decimals, and it is the string the seek bar handler
     * parses back.
     */
    public float bits_pixel_frame;
    public String bitsPerPixelText;

    public CompressVideo() {
        new Handler();
    }

    /**
     * Multiplies first, truncates to int, then divides by 100 with integer division, so results
     * round down. For example, scaleByPercent(1080, 18) is 19440 / 100 = 194.
     */
    public int scaleByPercent(int size, float percent) {
        return (int) (size * percent) / 100;
    }

    /**
     * Returns how many percent smaller compressedSize is than videoSize, or 0 when it is not
     * smaller. The ratio and its complement are each rounded to two decimals, so results move in
     * whole steps. For example, 8,452,500 of 30,000,000 gives 0.28175, then 0.28, then 0.72, then
     * 72.
     */
    public int calculateReductionPercentage(Float videoSize, Float compressedSize) {
        Float ratio = compressedSize / videoSize;

        // Fixed symbols so the formatted text can be parsed back as a float
        DecimalFormat twoDecimals = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        ratio = Float.parseFloat(twoDecimals.format(ratio));

        ratio = 1 - ratio;
        ratio = Float.parseFloat(twoDecimals.format(ratio)) * 100;
        // Rounded, since multiplying by 100 can land just under a whole number (0.53 -> 52.999996).
        int percent = Math.round(ratio);
        // Zero and negative results, where the estimate is equal to or larger than the source,
        // both fall through to return 0, so no negative reduction is ever shown.
        if (percent == 0) {
            Log.e("=0=", "=a=" + ratio);
        } else if (percent < 0) {
            Log.e("=-=", "=a=" + (ratio));

        } else {
            Log.e("=+=", "=a=" + ratio);
            return percent;
        }

        return 0;
    }

    /**
     * Formats milliseconds as hours:minutes:seconds. m counts all minutes, so the display uses m %
     * 60, and s is what remains after whole minutes. For example, 3,725,000 ms gives h 1, m 62, s
     * 5, which is "01:02:05" with longformat. Without longformat only the seconds are padded,
     * giving "1:2:05".
     */
    public static String format_long_totime_mediaplayer(int milliSeconds, boolean longformat) {
        int HOURS = 60 * 60 * 1000;
        int MINUTES = 60 * 1000;
        int SECONDS = 1000;
        int h = milliSeconds / HOURS;
        int m = milliSeconds / MINUTES;
        int s = (milliSeconds - m * MINUTES) / SECONDS;
        String text = ((longformat && h < 10) ? "0" : "") + h + ":";
        text += ((longformat && (m % 60) < 10) ? "0" : "") + (m % 60) + ":";
        return (s < 10) ? text + "0" + s : text + s;
    }

    /**
     * Formats a byte count in decimal units (steps of 1000, not 1024) with one fraction digit,
     * using the default locale's number format.
     */
    public static String formatFileSize(long size) {
        String sign = size < 0 ? "-" : "";
        // Math.abs of Long.MIN_VALUE stays negative, so that value is replaced by Long.MAX_VALUE
        // before the unit checks.
        long absSize = ((size == Long.MIN_VALUE) ? Long.MAX_VALUE : Math.abs(size));
        String number;
        if (absSize < 1000L) {
            // Prints the raw size, which already carries its own minus sign.
            number = size + " B";
        } else if (absSize < 999950L) {
            number = String.format("%s%.1f kB", sign, Double.valueOf(absSize / 1000.0));
        } else {
            // Each step truncates with integer division before the final division by 1000.0. For
            // example, 8,452,500 gives mega 8452 and prints 8.5 MB.
            long mega = absSize / 1000L;
            if (mega < 999950L) {
                number = String.format("%s%.1f MB", sign, Double.valueOf(mega / 1000.0));
            } else {
                long giga = mega / 1000L;
                if (giga < 999950L) {
                    number = String.format("%s%.1f GB", sign, Double.valueOf(giga / 1000.0));
                } else {
                    long tera = giga / 1000L;
                    if (tera < 999950L) {
                        number = String.format("%s%.1f TB", sign, Double.valueOf(tera / 1000.0));
                    } else {
                        long peta = tera / 1000L;
                        // Divides by a million in the last branch so the largest longs still fit.
                        // Long.MAX_VALUE reaches peta 9,223,372 and prints 9.2 EB.
                        number = peta < 999950L
                                ? String.format("%s%.1f PB", sign, Double.valueOf(peta / 1000.0))
                                : String.format("%s%.1f EB", sign, Double.valueOf(peta / 1e6));
                    }
                }
            }
        }

        return number;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                onBackPressed();
                break;
            case R.id.cut_btn:
                try {
                    // The Intent carries only the path. The target width, height and bitrate
                    // chosen on this screen live in the static AppSettings fields.
                    Intent intent = new Intent(this,
                            CutComprerssVideo.class);
                    intent.putExtra("path", videoPath);
                    startActivity(intent);

                } catch (Exception e) {

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_compressed);

        File outputFolder = new File(outputDir);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }

        Intent startIntent = getIntent();
        videoPath = startIntent.getStringExtra("path");
        fps_str = startIntent.getStringExtra("fps");
        // Defaults apply only when an extra is absent. fps has no default, so a missing "fps"
        // extra leaves fps_str null.
        bit_rate = startIntent.getIntExtra("videobitrate", 2000);
        audio_bit_rate = startIntent.getIntExtra("audiobitrate", 128);

        Log.e("=mVideoPath=", "==" + videoPath);
        Log.e("==FPS", "==" + fps_str);
        Log.e("==video_bitrate", "==" + bit_rate);
        Log.e("==audio bitrate", "==" + audio_bit_rate);
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Marks requests as child-directed and caps content at rating G. This is set before
            // the loader below sends its request, so that request uses it.
            RequestConfiguration configuration =
                    MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setTagForChildDirectedTreatment(
                                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                            .build();
            MobileAds.setRequestConfiguration(configuration);
        } catch (Exception e) {

        }
        adContainer = findViewById(R.id.admob_native2);
        // Stays hidden until onNativeAdLoaded has a view to show.
        adContainer.setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.cancel_iv)).setOnClickListener(this);

        button_cut = findViewById(R.id.cut_btn);
        button_cut.setSelected(true);
        button_cut.setOnClickListener(this);

        img_orginal_image = findViewById(R.id.orginal_image);
        tv_orginal_info = findViewById(R.id.orginal_resolution);
        tv_converted_info = findViewById(R.id.convert_resolution);
        tv_orginal_size = findViewById(R.id.orginal_size);
        tv_new_size = findViewById(R.id.convert_size);
        ((Button) findViewById(R.id.fps_tv)).setSelected(true);
        seekBar = findViewById(R.id.seekbar_size);
        ((Button) findViewById(R.id.input_path)).setText(videoPath);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        percentageTV = findViewById(R.id.percentage_tv);
        // These starting labels match the bar's initial position: full size and no reduction.
        percentageTV.setText("100%");

        percentageTV1 = findViewById(R.id.percentage_tv1);
        percentageTV1.setText("0%");

        probText = findViewById(R.id.prob_txt);
        probText.setText("Your Video are now 0% smaller !");

        tv_size_change = findViewById(R.id.tv_size_change);

        Glide.with(CompressVideo.this).asBitmap().load(Uri.fromFile(new File(videoPath))).into(img_orginal_image);

        try {

            // Any read failure skips the rest of this block and closes the screen, so no encode
            // target is left from an earlier video.
            VideoInfo videoInfo = VideoInfoReader.read(videoPath);
            width = videoInfo.width;
            height = videoInfo.height;

            // duration is in milliseconds. It is divided by 1000 here and passed unchanged, as
            // milliseconds, to the time formatter below.
            duration_seconds = (int) (videoInfo.duration / 1000L);
            tv_orginal_info.setText(width + "x" + height);
            tv_converted_info.setText(width + "x" + height);

            // default Video width and height value values
            AppSettings.targetWidth = width;
            AppSettings.targetHeight = height;
            // Stores bit_rate / 1000, so 4,000,000 becomes 4000. The seek bar handler writes
            // values in the same unit.
            int bitRateInThousands = bit_rate / 1000;
            AppSettings.bitrate = bitRateInThousands;
            Log.e("==&&&==Video bitrate", "==" + bit_rate);
            Log.e("==&&&==temp  bitrate", "==" + bitRateInThousands);
            Log.e("==&&&==Audio bitrate", "==" + audio_bit_rate);

            File sourceFile = new File(videoPath);
            // Until the bar moves, the new size shown is the original size.
            tv_orginal_size.setText("" + formatFileSize(sourceFile.length()));
            tv_new_size.setText("" + formatFileSize(sourceFile.length()));
            tv_size_change.setText(" " + formatFileSize(sourceFile.length()) + " -> " + formatFileSize(sourceFile.length()));

            Float originalSize = Float.valueOf(sourceFile.length());

            // Passing the same size twice gives ratio 1, complement 0, and so 0%.
            probText.setText("Your Video are now " + calculateReductionPercentage(originalSize, originalSize) + "% smaller !");
            format_long_totime_mediaplayer((int) videoInfo.duration, true);
        } catch (Exception e) {
            VideoInfoReader.showMessage(this, getString(R.string.crop_file_access_error));
            finish();
            return;
        }

        try {

            // The frame rate is truncated to int here but parsed unrounded in the handler. For
            // example, 4,000,000 / (1920 × 1080 × 30) = 4,000,000 / 62,208,000 ≈ 0.0643. If
            // fps_str is null or not a number, parseFloat throws and the catch below drops the
            // exception, so the seek bar gets no listener.
            bits_pixel_frame = (float) bit_rate / (width * height * (int) Float.parseFloat(fps_str));
            Log.e("==bits_pixel_frame", "==" + bits_pixel_frame);

            DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
            bitsPerPixelText = df.format(bits_pixel_frame);

            Log.e("==biii", "==" + bitsPerPixelText);

            // Fraction of the height that gives 200 pixels. For a 1080-pixel video it is 0.185,
            // which becomes 18 after scaling by 100 and truncating.
            float minHeightPercent = (float) 200 / height;

            Log.e("==", "==" + minHeightPercent);

            minHeightPercent = minHeightPercent * 100;

            Log.e("==", "==" + minHeightPercent);
            minScalePercent = (int) minHeightPercent;

            Log.e("==percenatge 200 height", "==" + minScalePercent);

            // progress + minScalePercent spans minScalePercent..100 percent. Starting at the maximum means
            // 100%, the original size.
            int seekMax = 100 - minScalePercent;
            Log.e("==percenatge seek_max", "==" + seekMax);
            seekBar.setMax(seekMax);
            // For a 1080-pixel video seekMax is 82, so the bar spans 18% to 100% and starts at
            // 100%.
            seekBar.setProgress(seekMax);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // The same scale percent is applied to both dimensions.
                        int scalePercent = progress + minScalePercent;
                        percentageTV.setText(scalePercent + "%");
                        Log.e("==progress==", "==" + progress);
                        Log.e("==differnce==", "==" + scalePercent);
                        int new_height = scaleByPercent(height, (float) (scalePercent));
                        Log.e("==new_height==", "==" + new_height);
                        // Because scaleByPercent rounds down, the lowest positions can land under
                        // 200 pixels (18% of 1080 is 194). Those positions are skipped, leaving
                        // the labels and AppSettings at their last accepted values. At 19% the
                        // height is 205, which passes.
                        if (new_height >= 200) {

                            // The shown height is derived from the scaled width and the aspect
                            // ratio. The stored target height comes from scaleByPercent on the
                            // source height.
                            tv_converted_info.setText("" + (int) (width * (float) (scalePercent)) / 100
                                    + "x" + Math.round((height / (float) width) * ((int) (width * (float) (scalePercent)) / 100)));
                            int width_resize = (int) (width * (float) (scalePercent)) / 100;
                            int height_resize = scaleByPercent(height, (float) (scalePercent));

                            // This is the new video bitrate, in the same unit as
                            // bit_rate / 1000: pixels × bits per pixel × fps / 1000. Example: 960
                            // × 540 × 0.0643 × 30 / 1000 ≈ 1000.
                            int newVideoBitrate = (int) ((float) width_resize * height_resize * Float.parseFloat(bitsPerPixelText) * Float.parseFloat(fps_str) / 1000);

                            // Adds the audio bitrate, divides by 8 to get bytes, then multiplies
                            // by seconds and by 1000. For example, 999 + 128 = 1127, then / 8 =
                            // 140.875, then × 60 s × 1000 = 8,452,500, shown as 8.5 MB.
                            float estimatedSize = ((float) newVideoBitrate + audio_bit_rate) / 8f * duration_seconds * 1000;
                            String estimatedSizeText = formatFileSize((long) estimatedSize);
                            tv_new_size.setText("" + estimatedSizeText);

                            File sourceFile = new File(videoPath);
                            Log.e("==orginal", "==" + sourceFile.length());
                            Log.e("==reduce", "==" + estimatedSize);
                            Log.e("==RR", "==" + calculateReductionPercentage(Float.valueOf(sourceFile.length()), Float.valueOf(estimatedSize)));
                            tv_size_change.setText(" " + formatFileSize(sourceFile.length()) + " -> " + estimatedSizeText);
                            Float originalSize = Float.valueOf(sourceFile.length());
                            // The same reduction percent drives the sentence, the progress bar and
                            // its label. Against 30,000,000 bytes the example above gives 72.
                            probText.setText("Your Video are now " + calculateReductionPercentage(originalSize, Float.valueOf(estimatedSize)) + "% smaller !");
                            progressBar.setProgress(calculateReductionPercentage(originalSize, Float.valueOf(estimatedSize)));
                            percentageTV1.setText(calculateReductionPercentage(originalSize, Float.valueOf(estimatedSize)) + "%");

                            width_resize = (int) (width * (float) (scalePercent)) / 100;
                            height_resize = scaleByPercent(height, (float) (scalePercent));
                            Log.e("==width =", "==" + width_resize);
                            Log.e("==height =", "==" + height_resize);
                            Log.e("==new_bitrate =", "==" + newVideoBitrate);
                            // Overwrites the targets that onCreate set, so the last accepted bar
                            // position is what AppSettings holds.
                            AppSettings.targetWidth = width_resize;
                            AppSettings.targetHeight = height_resize;
                            AppSettings.bitrate = newVideoBitrate;
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } catch (Exception e) {

        }

        try {

            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd loadedAd) {
                            // An ad that arrives after the screen has started closing, or while it
                            // is being recreated, is destroyed at once instead of shown.
                            if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                                loadedAd.destroy();
                                return;
                            }
                            // Only one ad is kept. An earlier ad is released before the new one
                            // takes its place, and the field lets onDestroy release the current
                            // one.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = loadedAd;
                            adContainer.setVisibility(View.VISIBLE);
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.native_content_ad, null);
                            // A failure while filling the view is dropped, and the view is
                            // attached anyway.
                            try {
                                populateContentAdView(loadedAd, adView);
                            } catch (Exception e) {

                            }
                            // Clearing first keeps at most one ad view in the container across
                            // repeated loads.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);

                        }

                    });
            // Video ads start with sound.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader =
                    builder
                            .withAdListener(
                                    new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            Log.e("CompressVideo", "Failed Ads");
                                        }
                                    })
                            .build();
            // The request runs asynchronously. The ad arrives in onNativeAdLoaded, or
            // onAdFailedToLoad logs the failure.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {

        }
    }

    private void populateContentAdView(NativeAd ad, NativeAdView adView) {
        // Every asset view is registered on the NativeAdView before any content is set and before
        // setNativeAd runs, so the SDK can tie each view to its asset.
        adView.setMediaView(adView.findViewById(R.id.media_view));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        adView.getMediaView().setMediaContent(ad.getMediaContent());

        if (ad.getBody() == null) {
            // A missing asset is made INVISIBLE, which keeps its space in the layout. Only a
            // missing icon uses GONE, which gives up its space.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);

            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(ad);

        VideoController videoController = ad.getMediaContent().getVideoController();

        // Only ads with a video asset get the lifecycle callbacks.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(
                    new AdVideoCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad held since the last load before the activity's own teardown runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

}
