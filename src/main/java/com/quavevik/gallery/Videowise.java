/*
 * Shows the videos of one media bucket, named by the "album" intent extra, newest first, as a list
 * of thumbnails with name and resolution. onCreate stores the bucket name, wires the adapter and
 * click listener, then starts loader 1. onCreateLoader queries MediaStore for that bucket,
 * onLoadFinished hands the cursor to the adapter, and onLoaderReset clears it.
 * VideoItemClickListener reads paths back through getPath and probes files with getAudioBitrate
 * and getFrameRate, which fall back to defaults when nothing is found. A banner ad is built after
 * layout and follows the activity's pause, resume and destroy.
 */
package com.quavevik.gallery;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.io.IOException;

public class Videowise extends AppCompatActivity
    implements LoaderManager.LoaderCallbacks
{

	/**
	 * Also shown as the screen title.
	 */
	public String albumName;
	public ListView listView;
	public VideoCursorAdapter adapter;
	
	// Ads
	//Ads Variables:
	public com.google.android.gms.ads.AdView adView;
	public FrameLayout adContainer;
	/**
	 * The width an unlaid-out container reports, used to detect when the screen width must be used
	 * instead.
	 */
	public static final int NO_VALUE = 0;

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		Cursor cursor = (Cursor) data;
		// swapCursor does not close the previous cursor; the CursorLoader owns and closes the
		// cursors it delivers.
		adapter.swapCursor(cursor);
	}

	@Override
    public void onLoaderReset(Loader loader) {
		// Drops the cursor before the loader closes it, so the list never reads a closed cursor.
		adapter.swapCursor(null);
    }

    /**
     * Maps the DISPLAY_NAME and RESOLUTION columns onto the name and resolution views. It starts
     * without a cursor until the loader delivers one, and registers a content observer on each
     * cursor it is given.
     */
    public class VideoCursorAdapter extends SimpleCursorAdapter 
	{

        public VideoCursorAdapter(Context context) {
            super(context, R.layout.grid_item_video, null, new String[] {
					MediaStore.Video.VideoColumns.DISPLAY_NAME,
					MediaStore.Video.Media.RESOLUTION},
                  new int[] { R.id.name, R.id.resolution }, 
				  CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        }

        public void bindView(View view, Context context, Cursor cursor) {
			ImageView imageView = view.findViewById(R.id.raw_image);
			// The thumbnail is loaded by Glide from the file path in the _data column, before the
			// base class fills the mapped views.
			String path = cursor.getString(cursor.getColumnIndex("_data"));
			Glide.with(context).load(path).into(imageView);
            super.bindView(view, context, cursor);
        }

        /**
         * Returns 0 when there is no cursor, the cursor is empty, or position is past its end;
         * otherwise it returns the first column of that row.
         */
        public long getItemId(int position) {
			if (mCursor == null || mCursor.getCount() == 0 || position >= mCursor.getCount()) {
				return 0;
			}
			// Moves the shared cursor; CursorAdapter repositions it itself before each bind, so
			// drawing is not disturbed.
			mCursor.moveToPosition(position);
			return mCursor.getLong(0);
		}

        /**
         * A numeric string is treated as a drawable resource id, and anything else is parsed as a
         * URI.
         */
        public void setViewImage(ImageView imageView, String value) {
			try {
				imageView.setImageResource(Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				imageView.setImageURI(Uri.parse(value));
			}
		}

        public void setViewText(TextView textView, String text) {
			textView.setText(text);
		}

		public String getPath(int position) {
			// An empty result gives an empty path; otherwise the DATA column at that position is
			// returned, which the click listener passes on as the path extra.
			if (mCursor.getCount() == 0) {
				return "";
			}
			mCursor.moveToPosition(position);
			return mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
		}
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Uri uri = MediaStore.Video.Media.getContentUri("external");
		// A null projection returns every column, which is why DISPLAY_NAME, RESOLUTION, _data and
		// DATA can all be read by name.
		String[] projection = null;
		// Matches only rows whose bucket display name equals albumName exactly.
		String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?";
		String[] selectionArgs = {albumName};
		// Newest first by the time each video was added.
		String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";

		return new CursorLoader(this, uri, projection, selection, selectionArgs, sortOrder);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_layout);

		// Add Ads.
		{
			try
			{
				MobileAds.initialize(this, (InitializationStatus initializationStatus)->{
				});
				
				// Update request configuration before loading Ads.
				RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()

						// Set tag for child directed treatment with TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE.
						.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)

						// Set maximum ad content rating with MAX_AD_CONTENT_RATING_G.
						.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)

						// Build the request configuration.
						.build();	
						
				MobileAds.setRequestConfiguration(requestConfiguration);
			}
			catch(Exception e){
			}
		}

		// back button
		{
			ImageButton back = findViewById(R.id.btn_back);
			back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		}

		// get data via the key
		albumName = getIntent().getStringExtra("album");
		setTitle(albumName);

		listView = findViewById(R.id.gridView);
		adapter = new VideoCursorAdapter(this);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new VideoItemClickListener(this));

		// Must come after albumName is read, because onCreateLoader binds it into the selection.
		LoaderManager.getInstance(this).initLoader(1, null, this);


		// Ads
		{
			adContainer = findViewById(R.id.ad_view_container);
			// Posted so that the ad is built after the container has been laid out and can report
			// its real width.
			adContainer.post(new Runnable() {
					@Override
					public void run() {
						// Add Ads.
						{
							adView = new AdView(Videowise.this);
							adView.setAdUnitId("YOUR_AD_UNIT_ID");
							adContainer.removeAllViews();
							adContainer.addView(adView);

							// Get Device Width to Calculate Ad-Size:
							DisplayMetrics outMetrics = new DisplayMetrics();
							getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
							float density = outMetrics.density;
							// Width is 0 before layout, in which case the full screen width is
							// used. Pixels are divided by density to get dp: 1080 px at density
							// 2.625 gives 411 dp after truncation.
							float adWidthPixels = adContainer.getWidth();
							if (adWidthPixels == NO_VALUE) {
								adWidthPixels = outMetrics.widthPixels;
							}
							int adWidth = (int) (adWidthPixels / density);

							// Calculate AdSize & Set into the Ads:
							AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Videowise.this, 
								adWidth);
							adView.setAdSize(adSize);

							// Create an ad request.
							AdRequest adRequest = new AdRequest.Builder().build();

							// Start loading the ad in the background.
							adView.loadAd(adRequest);
						}
					}
				});
		}
	}
	
	@Override
	public void onDestroy() {
		// adView stays null if the posted runnable has not run yet, so every ad lifecycle call is
		// guarded.
		if (adView != null) {
			adView.destroy();
		}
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
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	public int getAudioBitrate(String path) {
		MediaExtractor extractor = new MediaExtractor();

		// Bits per second; 128000 is returned when no audio track reports KEY_BIT_RATE or
		// setDataSource throws an IOException.
		int bitrate = 128000;
		try {
			extractor.setDataSource(path); 
			int trackCount = extractor.getTrackCount();
			// the last audio track that reports a bitrate wins
			for (int index = 0; index < trackCount; index++) {
				MediaFormat inputFormat = extractor.getTrackFormat(index);
				if (inputFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")
						&& inputFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
					bitrate = inputFormat.getInteger(MediaFormat.KEY_BIT_RATE);
					Log.e("==audio bit rate", "==="+bitrate);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Released in finally, so the extractor's native resources are freed whether reading
			// succeeded or failed.
			extractor.release();
		}

		return bitrate;
	}

	public int getFrameRate(String path) {
		MediaExtractor extractor = new MediaExtractor();
		
		// Returned when no video track reports KEY_FRAME_RATE or the file cannot be opened.
		int frameRate = 25;
		try {
			extractor.setDataSource(path); 
			int trackCount = extractor.getTrackCount();
			// the last video track that reports a frame rate wins
			for (int index = 0; index < trackCount; index++) {
				MediaFormat inputFormat = extractor.getTrackFormat(index);
				if (inputFormat.getString(MediaFormat.KEY_MIME).startsWith("video/")
						&& inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
					frameRate = inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
					Log.e("==Frame Rate", "==="+frameRate);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Released in finally for the same reason as in getAudioBitrate.
			extractor.release();
		}
		return frameRate;
	}

}
