package com.dalretro.android.prospectshoppingcenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.R;

/*
 * This class is used for displaying an Offer with all it's details. Its components consists of a TextView for displaying 
 * offer description and a WebView for displaying the offer images. 
 */
public class OffersDetailActivity extends BaseActivity{

	// Data to display on the screen
	private String description, title, imageUrl;
	
	// Screen components to display the output to the user
	private TextView descriptionTextView, headerTextView;
	private WebView imageWebView;
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_offerdetails);
		
		// Getting values passed from the previous activity
		description = getIntent().getStringExtra("description");
		title = getIntent().getStringExtra("title");
		imageUrl = getIntent().getStringExtra("imageUrl");
		
		/**
		 * Initialize views on the screen
		*/ 		
		initViewControls();			
	}
	
	/*
	 * This method initializes all the view components on the screen and sets the data to them	
	 */
	private void initViewControls(){
		try {
			descriptionTextView = (TextView)findViewById(R.id.screen_offerdetails_description_textview);
			headerTextView = (TextView)findViewById(R.id.psc_header_textview);
			imageWebView = (WebView)findViewById(R.id.screen_offerdetails_webview_image);
			imageView = (ImageView)findViewById(R.id.screen_offerdetails_imageview_image);			
			
			// Transparent background lets the layout behind the WebView show through.
			imageWebView.setBackgroundColor(Color.TRANSPARENT);
			// With a URL the image loads in the WebView. Otherwise the static ImageView is shown
			// and the WebView removed from layout.
			if(isValidString(imageUrl)){				
				// The URL is HTML-escaped so quotes in it cannot end the src attribute.
				imageWebView.loadDataWithBaseURL(null,	"<html><body><center><img src='"+TextUtils.htmlEncode(imageUrl)+"'/></body></html></center>", null, "utf-8", null);				
			}else{
				imageView.setVisibility(View.VISIBLE);				
				imageWebView.setVisibility(View.GONE);
			}	
			
			// Runs during onCreate, before the first layout pass, when the WebView's width and
			// height are still 0.
			setScale();
					
			descriptionTextView.setText(Html.fromHtml(description));
			
			// Titles over 20 characters become 16 plus "...". A 25-character title shows as 19.
			if(title != null && title.length() > 20){
				title = title.substring(0, 16);
				title = title+"...";
			}
			headerTextView.setText(Html.fromHtml(title));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/*
	 * This method sets the scale of the WebView based on the image size
	 */
	private void setScale(){
		int screenHeight = getScreenHeight();
		int screenWidth = getScreenWidth();
		
		int imageHeight = imageWebView.getHeight();
		int imageWidth = imageWebView.getWidth();
		
		// Example: on an 800x480 screen, the limits are a height under 100 and a width under 375.
		if(imageHeight < (screenHeight/8) && imageWidth < (screenWidth/1.28)){
			imageWebView.setInitialScale(100);
		}else{
			// Non-short-circuit OR. Either dimension over its limit gives scale 100.
			if(imageWidth > 250 | imageHeight > 60){
				imageWebView.setInitialScale(100);
			}
		}
	}
}
