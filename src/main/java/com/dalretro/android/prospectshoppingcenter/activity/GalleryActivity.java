/*
 * Shows photos from a Flickr public RSS feed in a cover-flow gallery. onCreate sizes the layouts
 * from the screen height, attaches the item-click listener and starts a feed download. The result
 * reaches onDownloadCompleted, which keeps the items in the static rssFeeds, downloads each
 * thumbnail and gives the bitmaps to a CoverFlowImageAdapter. A tap looks up the same position in
 * rssFeeds, records its width in the static selectedImageWidth, and opens the full image URL and
 * title in a web view activity.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.common.IProspectConstants;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.util.BitmapUtil;
import com.dalretro.android.prospectshoppingcenters.adapter.CoverFlowImageAdapter;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity implements View.OnClickListener{
	
	private final String GALLERY_HEADER_BAR_TITLE = "Gallery";
	private LinearLayout bodyLinearLayout;
	private RelativeLayout headerRelativeLayout;
	
	private static final String TAG = GalleryActivity.class.getSimpleName();
	public static int selectedImageWidth;
	public static ArrayList<RssFeed> rssFeeds;
	
	private CoverFlow coverFlow;
	private CoverFlowImageAdapter coverFlowImageAdapter;
	private ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceBundle){
		super.onCreate(savedInstanceBundle);
		setContentView(R.layout.profile_photos_activity);
		
		initViewControls();
		setItemClickListnerOnCoverFlow();
		
		DownloadRssFeedAsynchTask downloadRssFeedAsynchTask = 
		new DownloadRssFeedAsynchTask(this, "http://api.flickr.com/services/feeds/photos_public.gne?id=78742507@N06&lang=en-us&format=rss_200&limit=200",true);
		downloadRssFeedAsynchTask.execute();
	}
	
	
	@Override
	protected void onDownloadCompleted(ArrayList<RssFeed> result) {
		try{
			// Assigned before the thumbnails load. getListOfPhotoBitmaps then removes failed items
			// from this same list, which keeps its positions aligned with the bitmaps.
			rssFeeds = result;
			ArrayList<Bitmap> additonalPhotoBitmaps = getListOfPhotoBitmaps(result);
			setPhotosToCoverFlow(additonalPhotoBitmaps);
		}
		catch(Exception ex){
			Toast.makeText(this, "Could not download images. Check your internet connectivity.", Toast.LENGTH_SHORT).show();
		}
		
	}

	private void initViewControls(){

		bodyLinearLayout = (LinearLayout)findViewById(R.id.profile_photos_body_layout);
		headerRelativeLayout = (RelativeLayout)findViewById(R.id.profile_photos_header_layout);
		this.coverFlow = (CoverFlow) findViewById(R.id.profile_photos_coverflow);
		
		// On a 480 px screen the body gets 206 px (480 × 0.43 = 206.4, truncated) and the header
		// gets 24 px.
		bodyLinearLayout.getLayoutParams().height = (int)(getScreenHeight() * 0.43);
		headerRelativeLayout.getLayoutParams().height = (int)(getScreenHeight() * 0.05);
		
		// Below 370 px the body drops to 38% of the height, so 320 px gives 121. isLDPI later
		// tightens the cover-flow spacing.
		if(getScreenHeight() < 370){
			isLDPI = true;
			bodyLinearLayout.getLayoutParams().height = (int)(getScreenHeight() * 0.38);
		}
	}
	
	/**
	 * Set only in initViewControls and read only in setPhotosToCoverFlow.
	 */
	private boolean isLDPI;
	private void setItemClickListnerOnCoverFlow(){
		
		this.coverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView viewAp, View view,
					int position, long id) {
				
				// Taps before the feed arrives, or on an empty feed, do nothing.
				if(rssFeeds == null || rssFeeds.size()<= 0){
					return;
				}
				
				// The tap position indexes rssFeeds directly. This works because failed thumbnails
				// were dropped from both lists.
				RssFeed selectedImage = rssFeeds.get(position);
				selectedImageWidth = selectedImage.getImageWidth();
				
				String imageUrl = selectedImage.getImageUrl();
				
				String imageTitle = selectedImage.getImageTitle();

				if(imageUrl != null && imageUrl.length()> 0){
					
					// A missing title is passed on as an empty string.
					if(imageTitle == null || imageTitle.length() <1){
						imageTitle = "";
					}
					
					startWebViewActivity(imageUrl,imageTitle,true);
				}
			}
		});
	}
	
	/**
	 * Reads the file path from the MediaStore DATA column, falling back to uri.getPath() when no
	 * cursor or row comes back or the value is null. managedQuery ties the cursor to this
	 * activity's lifecycle.
	 */
	public String getPath(Uri uri) {
	    String[] projection = { MediaStore.Images.Media.DATA };
	    Cursor cursor = managedQuery(uri, projection, null, null, null);
	    String path = null;
	    if (cursor != null) {
	        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	        if (cursor.moveToFirst()) path = cursor.getString(column_index);
	    }

	    if (path == null) {
	        path = uri.getPath();
	    }
	    return path;
	}


	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * Returns null for null or empty input. Otherwise it returns one bitmap per item whose
	 * thumbnail loaded, in feed order, fetching the thumbnails one after another.
	 */
	private ArrayList<Bitmap> getListOfPhotoBitmaps(ArrayList<RssFeed> rssFeeds){
		
		if(rssFeeds == null || rssFeeds.size()<= 0){
			return null;
		}
		
		ArrayList<Bitmap> phtotoBitmaps = new ArrayList<Bitmap>();
		
		Bitmap imageBitmap = null;
		
		// Iterates over a copy so that removing items from rssFeeds inside the loop does not throw
		// ConcurrentModificationException.
		for(RssFeed rssFeed : new ArrayList<RssFeed>(rssFeeds)){
			
			String imageUrl = rssFeed.getImageThumbUrl();
			imageBitmap = BitmapUtil.getBitmapFromURL(imageUrl);
			
			// Thumbnails that fail to load are left out of the list, and their items out of the
			// feed list, so that a tapped position opens its own item.
			if(imageBitmap != null){
				phtotoBitmaps.add(imageBitmap);
			} else {
				rssFeeds.remove(rssFeed);
			}
		}
		
		return phtotoBitmaps;

	}
	
	private void setPhotosToCoverFlow(ArrayList<Bitmap> bitmaps){
		
		 // Each call replaces the adapter that was set before.
		 coverFlowImageAdapter = new CoverFlowImageAdapter(this,bitmaps);
		 coverFlow.setAdapter(coverFlowImageAdapter);
		 
		 coverFlow.setSpacing(IProspectConstants.COVER_FLOW_SPACING);
		 coverFlow.setSelection(IProspectConstants.COVER_FLOW_INITIAL_IMAGE, true);
		 coverFlow.setAnimationDuration(IProspectConstants.COVER_FLOW_ANOMATION_DURATION);
		 
		 // On small screens this overrides the spacing set above.
		 if(isLDPI){
			 coverFlow.setSpacing(-110);
		 }
	}
}
