/*
 * Menu screen that sends five buttons to other screens. The offers and news buttons both reuse the
 * same feed list screen by writing its static URL and header title fields before starting it, so
 * those writes have to come before startActivity. The static rssFeed list is cleared on every
 * onStart, and Back goes to the home screen.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class InformationActivity extends BaseActivity {

	private Button offersButton;
	private Button openingTimesButton;
	private Button carParkingButton;
	private Button childsafeButton;
	private Button newsAndEventsButton;
	/**
	 * Shared static list; in this class it is only ever set to null.
	 */
	public static ArrayList<RssFeed> rssFeed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_information);
		initViewControls();
	}

	public void initViewControls() {
		// Any exception while finding or wiring the buttons is printed and swallowed. The screen
		// is still shown, with whatever listeners were set before the failure.
		try {
			
			offersButton = (Button) findViewById(R.id.screen_information_button_offers);
			openingTimesButton = (Button) findViewById(R.id.screen_information_button_openingtimes);
			carParkingButton = (Button) findViewById(R.id.screen_information_button_carparking);
			childsafeButton = (Button) findViewById(R.id.screen_information_button_childsafe);
			newsAndEventsButton = (Button) findViewById(R.id.screen_information_button_newsandevents);

			offersButton.setOnClickListener(this);
			openingTimesButton.setOnClickListener(this);
			carParkingButton.setOnClickListener(this);
			childsafeButton.setOnClickListener(this);
			newsAndEventsButton.setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.screen_information_button_offers:
			// JobVacanciesActivity reads these statics in its onCreate, so they are set first. The
			// last values written stay in place for any later launch of that screen.
			JobVacanciesActivity.rssFeedUrl = "http://client.devstudio.example/SHOPPINGCENTRE/APPDATA/OFFERS/offers.php";
			JobVacanciesActivity.headerTitle = "Offers";
			startActivity(JobVacanciesActivity.class);
			break;

		case R.id.screen_information_button_openingtimes:
			startActivity(OpeningTimesActivity.class);
			break;

		case R.id.screen_information_button_carparking: {
			startActivity(CarParkingActivity.class);
			break;
		}
		case R.id.screen_information_button_childsafe: {
			startActivity(ChildsafeActivity.class);
			break;
		}
		case R.id.screen_information_button_newsandevents: {
			JobVacanciesActivity.rssFeedUrl = "http://www.mall.example/feed/";
			JobVacanciesActivity.headerTitle = "News & Events";
			startActivity(JobVacanciesActivity.class);
			break;
		}

		default:
			break;

		}
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time this screen becomes visible, including on return from a feed screen.
		rssFeed = null;
	}
	
	@Override
	public void onBackPressed() {
		startActivityWithClearTop(HomeActivity.class);
	}
}
