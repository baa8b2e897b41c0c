/*
 * Shows one shop's details passed in as intent extras: the description, the title in the header,
 * the logo loaded into a WebView and a map image picked by unit number. onCreate must extract the
 * extras before initView and setMapImage run, because both read the fields. The call button opens
 * a call confirmation and the website button opens a web view; each shows a toast when its value
 * is missing.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

public class ShopViewActivity extends BaseActivity{

	private String shopTitle, shopPicUrl, shopWebsiteUrl, shopPhoneNumber, shopDescription, shopUnitNumber; 
	private TextView shopDescriptionTextView;
	private WebView shopLogoWebView;
	private ImageView shopMapImageView;	
	private RelativeLayout backgroundImageRelativeLayout;
	private Button callButton, visitWebsiteButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);		
		
		setContentView(R.layout.screen_shop_view);
		
		extractValuesFromBundle();
		initView();
		setMapImage();
	}		
	
	private void extractValuesFromBundle(){
		Bundle bundle = getIntent().getExtras();
		// Without extras, every field stays null.
		if(bundle != null){
			shopTitle = bundle.getString("shopTitle");				
			shopWebsiteUrl = bundle.getString("shopUrl");	
			shopPicUrl = bundle.getString("shopPicUrl");
			shopPhoneNumber = bundle.getString("shopPhoneNumber");
			shopUnitNumber = bundle.getString("shopUnitNumber");
			shopDescription = bundle.getString("shopDescription");
		}
	}	
	
	private void initView(){
		shopDescriptionTextView = (TextView)findViewById(R.id.screen_shopview_textview_description);
		shopLogoWebView = (WebView)findViewById(R.id.screen_shopview_imageview_shoplogo);
		shopMapImageView = (ImageView)findViewById(R.id.screen_shopview_imageview_map);
		callButton = (Button)findViewById(R.id.screen_shopview_button_call);
		visitWebsiteButton = (Button)findViewById(R.id.screen_shopview_button_visitwebsite);
		
		callButton.setOnClickListener(this);
		visitWebsiteButton.setOnClickListener(this);
		
		// Setting the description and title
		shopDescriptionTextView.setText(Html.fromHtml(shopDescription));
		headerTextView.setText(Html.fromHtml(shopTitle));		
				
		shopLogoWebView.setBackgroundColor(Color.TRANSPARENT);		
		setScale();
		// String.valueOf turns a null URL into the text "null", and htmlEncode escapes quotes so
		// the URL cannot end the src attribute early.
		shopLogoWebView.loadDataWithBaseURL(null,	"<html><body><center><img src='"+TextUtils.htmlEncode(String.valueOf(shopPicUrl))+"'/></body></html></center>", null, "utf-8", null);
	}
	
	private void setScale(){				
		int screenHeight = getScreenHeight();
		int screenWidth = getScreenWidth();
		
		int imageHeight = shopLogoWebView.getHeight();
		int imageWidth = shopLogoWebView.getWidth();
		
		// The thresholds scale with the screen. On an 800 by 480 screen they are 100 and 375, so
		// an 80-tall, 300-wide view gets scale 50. A 120-tall view of the same width falls to the
		// else branch and, being taller than 60, gets 25.
		if(imageHeight < (screenHeight/8) && imageWidth < (screenWidth/1.28)){
			shopLogoWebView.setInitialScale(50);
		}else{
			if((imageWidth > 250) | (imageHeight > 60)){
				shopLogoWebView.setInitialScale(25);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.screen_shopview_button_call:
			if(isValidString(shopPhoneNumber)){
				ProspectsUtil.showCallConfirmationDialog(this, shopPhoneNumber);
			}else{
				Toast.makeText(this, "Phone number not found.", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.screen_shopview_button_visitwebsite:
			// A trimmed, case-insensitive match of "No Website" is treated the same as an absent
			// URL.
			if(!isValidString(shopWebsiteUrl) || shopWebsiteUrl.trim().equalsIgnoreCase("No Website")){
				Toast.makeText(this, "No website", Toast.LENGTH_SHORT).show();				
			}else{
				startWebViewActivity(shopWebsiteUrl, "Website", true);
			}
			break;
		}
	}

	private void setMapImage() {
		try {
			// Unit "1" maps to the drawable named aa, and any other unit maps to "a" plus the
			// unit, so unit 12 loads a12. A null unit throws here and is only logged, leaving the
			// map at its layout default.
			if (shopUnitNumber.equals("1")) {
				shopMapImageView.setImageResource(getResources()
						.getIdentifier("aa",
										"drawable",
										getPackageName()));					
			} else {
				shopMapImageView.setImageResource(getResources().getIdentifier(
								"a" + shopUnitNumber, "drawable",
								getPackageName()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
