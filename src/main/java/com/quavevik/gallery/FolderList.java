package com.quavevik.gallery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Screen listing every video folder with how many videos it holds. It is its own loader callback:
 * onCreateLoader builds the query, onLoadFinished fills the lists, and onLoaderReset does nothing.
 */
public class FolderList extends AppCompatActivity implements LoaderManager.LoaderCallbacks {

	public Context context;

	public Map<String, Integer> folderCounts;
	public List<String> folderNames;
	public ListView listView;
	public FolderAdapter adapter;
	

	// Ads
	public com.google.android.gms.ads.AdView adView;
	public FrameLayout adContainer;
	public static final int NO_VALUE = 0;
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		Cursor cursor = (Cursor) data;

		// Cleared for every delivery, so a null or empty cursor leaves no folders behind.
		folderCounts.clear();
		folderNames.clear();
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				// Names keep first-seen order, which follows the query's sort order. Counts are
				// keyed by display name, so two buckets with the same name merge. For example,
				// rows A, B, A give names [A, B] and counts {A:2, B:1}.
				while (!cursor.isAfterLast()) {
					String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

					// Rows with a null or empty folder name are not counted anywhere.
					if (folderName != null && folderName.length() > 0) {
						// for the fist times occurrence of a folder
						if (!folderCounts.containsKey(folderName)) {
							folderCounts.put(folderName, 1);
							folderNames.add(folderName);
						} else {
							// increase its count
							folderCounts.put(folderName, folderCounts.get(folderName) + 1);
						}
					}

					cursor.moveToNext();
				}
			}
		}

		// These are the same list and map instances handed to the adapter in onCreate. Reassigning
		// keeps the adapter pointing at whatever this activity holds.
		adapter.folderNames = folderNames;
		adapter.folderCounts = folderCounts;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoaderReset(Loader loader) {

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Uri uri = MediaStore.Video.Media.getContentUri("external");
		String[] projection = null;
		// Only rows whose size is above zero are kept. The zero is bound as a string argument.
		String selection = MediaStore.Video.Media.SIZE + " > ?";
		String[] selectionArgs = {"0"};
		// Case-insensitive ordering by album, which sets the order in which folders first appear.
		String sortOrder = "UPPER(" + MediaStore.Video.Media.ALBUM + ")";

		return new CursorLoader(this, uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_folder_layout);

		// Add Ads.
		{
			try
			{
				// Any exception during ad setup is swallowed so the screen still opens.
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

		// get version
		PackageInfo info;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		context = FolderList.this;
		folderNames = new ArrayList<>();
		folderCounts = new HashMap<>();

		// initialize the UI components
		listView = findViewById(R.id.listView);
		adapter = new FolderAdapter();
		adapter.folderNames = folderNames;
		adapter.folderCounts = folderCounts;
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new FolderItemClickListener(this));
		// Starts loader 1 with this activity as callbacks. It must run after the adapter exists,
		// because onLoadFinished writes into it.
		LoaderManager.getInstance(this).initLoader(1, null, this);

		// Ads
		{

			adContainer = findViewById(R.id.ad_view_container);
			// Posting runs after layout, so the container width is measured. If it still reads 0,
			// the screen width is used.
			adContainer.post(new Runnable() {
					@Override
					public void run() {
						// Add Ads.
						{
							adView = new AdView(FolderList.this);
							adView.setAdUnitId("YOUR_AD_UNIT_ID");
							adContainer.removeAllViews();
							adContainer.addView(adView);

							// Get Device Width to Calculate Ad-Size:
							DisplayMetrics outMetrics = new DisplayMetrics();
							getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
							float density = outMetrics.density;
							float adWidthPixels = adContainer.getWidth();
							if (adWidthPixels == NO_VALUE) {
								adWidthPixels = outMetrics.widthPixels;
							}
							// Width in dp, truncated. For example, 1080 px at density 2.75 gives
							// 392.
							int adWidth = (int) (adWidthPixels / density);

							// Calculate AdSize & Set into the Ads:
							AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FolderList.this, 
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
		// adView stays null until the posted runnable has run, and lifecycle calls may come first.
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

}
