/*
 * Builds the "More" menu screen. onCreate inflates its layout and wires nine buttons to this
 * activity as click listener. onClick then routes each button id to another screen, a web page, a
 * feed list or the call/email dialog. The static rssFeed list is shared through the class and is
 * reset to null whenever the screen starts. Back navigation goes to the home screen instead of the
 * previous one.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.PushActivity;
import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;
import com.dalretro.android.prospectshoppingcenter.service.IAppWebConstants;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

import java.util.ArrayList;

public class MoreActivity extends BaseActivity{
	
	private final String MORE_HEADER_BAR_TITLE = "More";
	
	private Button galleryButton, facebookButton, twitterButton, websiteBookingButton,
		   retailerloginButton, lettingsButton, jobvacanciesButton, contactButton,
		   messagesButton;
	
	public static ArrayList<RssFeed> rssFeed;	
	
	public MoreActivity(){
		super();		
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);				
		setContentView(R.layout.screen_more);		
		initViewControls();
	}
	
	/**
	 * Each findViewById result is cast and given a listener in turn. If an id is missing from the
	 * layout, the null result throws on setOnClickListener and the catch only logs it, so the
	 * buttons after it get no listener.
	 */
	public void initViewControls(){
		try {
			galleryButton = (Button)findViewById(R.id.screen_more_button_gallery);
			facebookButton = (Button)findViewById(R.id.screen_more_button_facebook);
			twitterButton = (Button)findViewById(R.id.screen_more_button_twitter);
			websiteBookingButton = (Button)findViewById(R.id.screen_more_button_website);
			retailerloginButton = (Button)findViewById(R.id.screen_more_button_retailerlogin);
			lettingsButton = (Button)findViewById(R.id.screen_more_button_lettings);
			jobvacanciesButton = (Button)findViewById(R.id.screen_more_button_jobvacancies);
			contactButton = (Button)findViewById(R.id.screen_more_button_contact);
			messagesButton = (Button)findViewById(R.id.messages);
			
			galleryButton.setOnClickListener(this);
			facebookButton.setOnClickListener(this);
			twitterButton.setOnClickListener(this);
			websiteBookingButton.setOnClickListener(this);
			retailerloginButton.setOnClickListener(this);
			lettingsButton.setOnClickListener(this);
			jobvacanciesButton.setOnClickListener(this);
			contactButton.setOnClickListener(this);
			messagesButton.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onClick(View v) {
		// BaseActivity gets the click first. The switch then handles only this screen's button ids
		// and ignores any other view.
		super.onClick(v);
		switch(v.getId()){
			case R.id.screen_more_button_gallery:
				startActivity(GalleryActivity.class);
				break;
			case R.id.screen_more_button_facebook:				
				startListActivity("Facebook", IAppWebConstants.FACEBOOK);
				break;
			case R.id.screen_more_button_twitter:				
				Intent twitterIntent = new Intent(getApplicationContext(), TwitterActivity.class);
				startActivity(twitterIntent);
				break;
			case R.id.screen_more_button_website:
				startWebViewActivity("http://www.mallsite.example", "Website", true);
				break;
			case R.id.screen_more_button_retailerlogin:
				startWebViewActivity("http://forum.mallsite.example/", "Retailer's Login", true);
				break;		
			case R.id.screen_more_button_lettings:
				startActivity(LettingsActivity.class);
				break;
			case R.id.screen_more_button_jobvacancies:
				// The feed URL and header title are static fields of JobVacanciesActivity, so they
				// are assigned here before that screen is started.
				JobVacanciesActivity.rssFeedUrl = "http://client.vendor.example/MALLSITE/APPDATA/VACANCY/vacancy.php";
				JobVacanciesActivity.headerTitle = "Job Vacancies";
				startActivity(JobVacanciesActivity.class);
				break;
			case R.id.screen_more_button_contact:
				ProspectsUtil.showCallEmailDialog(this);				
				break;
			case R.id.messages:
				startActivity(PushActivity.class);
				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clearing the shared feed list on every start means a list filled during an earlier visit
		// is not reused when the screen comes back.
		rssFeed = null;
	}

	@Override
	public void onBackPressed() {
		// Back is routed through startActivityWithClearTop to HomeActivity instead of the default
		// finish.
		startActivityWithClearTop(HomeActivity.class);
	}
}
