/*
 * Car parking menu screen whose four wired buttons each open a screen: opening times, season
 * tickets, charges and the car tracker. initViewControls must run after setContentView so the
 * button lookups succeed. Clicks first pass through BaseActivity.onClick for the header ids. The
 * static rssFeed list is set back to null each time the screen starts.
 */
package com.dalretro.android.prospectshoppingcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.dto.RssFeed;

import java.util.ArrayList;

public class CarParkingActivity extends BaseActivity {

	private Button openingTimesButton;
	private Button seasonTicketsButton;
	private Button carParkingChargesButton;
	private Button carTrackerButton;
	private Button newsAndEventsButton;

	public static ArrayList<RssFeed> rssFeed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_car_parking);
		initViewControls();
	}

	public void initViewControls() {
		// A lookup that finds nothing leaves a null button. The exception from registering it is
		// caught here, so the buttons registered after it get no listener.
		try {
			openingTimesButton = (Button) findViewById(R.id.screen_car_parking_button_openingtimes);
			seasonTicketsButton = (Button) findViewById(R.id.screen_car_parking_button_seasonteckets);
			carParkingChargesButton = (Button) findViewById(R.id.screen_car_parking_button_carparkingcharges);
			carTrackerButton = (Button) findViewById(R.id.screen_car_parking_button_cartracker);

			seasonTicketsButton.setOnClickListener(this);
			openingTimesButton.setOnClickListener(this);
			carParkingChargesButton.setOnClickListener(this);
			carTrackerButton.setOnClickListener(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.screen_car_parking_button_openingtimes:

			startActivity(CarParkOpeningTimesActivity.class);

			break;

		case R.id.screen_car_parking_button_seasonteckets:

			startActivity(SeasonTicketsActivity.class);

			break;

		case R.id.screen_car_parking_button_carparkingcharges:

			startActivity(CarParkingChargesActivity.class);
			
			break;

		case R.id.screen_car_parking_button_cartracker:
			
			startActivity(CarTrackerActivity.class);
			
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		rssFeed = null;
	}
}
