package com.dalretro.android.prospectshoppingcenter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.dalretro.android.prospectshoppingcenter.R;
import com.dalretro.android.prospectshoppingcenter.util.GeoLocationUtil;
import com.dalretro.android.prospectshoppingcenter.util.ProspectsUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Use this Class to Display Shopping Centre and Current Location on Map.
 *
 */
public class LocationActivity extends MapActivity implements View.OnClickListener {
	// Static Variable for storing Shopping Centre and fixed Latitude and Longitude.
	private final String STORE_NAME = "Example Plaza";
	private final double STORE_LATITUDE = 53.746281, STORE_LONGITUDE = -0.344540;
	
	private double currentLatitude, currentLongitude, distance;
	private GeoPoint point;
	private MapView mapView;
	private MapController mapController;
	private Button contactButton, infoButton;
	private Dialog dialogForOptions;
	private String distanceAndShopName;
	
	private TextView distanceAndShopNameTextView;
	private boolean showStore = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_map);

		initViewControls();

		//Calling Method to get Current Latitude and Longitude from Bundle
		getLocationDataFromBundle();
		
		//Calling Method to get the distance between Shopping Centre and Current Location.
		distance = getDistanceBetweenCurrentLocationAndShopLocation();
		
		//Calling Method to set distanceAndShopName value to Header titleBar.
		setDistanceAndShopNameToUI();
		
		// showing the shop store on the Map.
		showMap(STORE_LATITUDE, STORE_LONGITUDE);
	}
	
	/**
	 * Method for setting Header Title Text in Header Bar.
	 * 
	 * 
	 */
	private void setDistanceAndShopNameToUI() {
		try {
			distanceAndShopName = distanceAndShopNameTextView.getText()
					.toString();
			distanceAndShopName = distanceAndShopName.replace(
					"[DISTANCE]", distance + "");
			distanceAndShopName = distanceAndShopName.replace(
					"[SHOP_NAME]", STORE_NAME);
			distanceAndShopNameTextView
					.setText(Html.fromHtml(distanceAndShopName));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Method for getting distance between Shopping Centre and My Current Location
	 * 
	 * @return double 
	 */
	private double getDistanceBetweenCurrentLocationAndShopLocation() {
		float[] results = new float[3];
		double distance = 0;
		Location.distanceBetween(currentLatitude, currentLongitude, STORE_LATITUDE,STORE_LONGITUDE, results);
		
		
		// Convert metres to miles.
		if (results[0] != 0) {
			distance = 0.000621371192 * results[0];
			distance = roundTwoDecimals(distance);
		}
		return distance;
	}
	/**
	 * Method for rounding the distance up to two decimal point. 
	 * 
	 * @param doubleNumbers
	 * @return the rounded distance
	 */
	private double roundTwoDecimals(double doubleNumbers) {
		// A point as the decimal separator in every locale, as Double.valueOf reads it.
		DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH));
		return Double.valueOf(twoDForm.format(doubleNumbers));
	}
	/**
	 * Method for getting Current measured latitude and Longitude from bundle.
	 * 
	 */
	private void getLocationDataFromBundle() {
		Bundle localExtra = getIntent().getExtras();
		currentLatitude = localExtra.getDouble("currentLatitude");
		currentLongitude = localExtra.getDouble("currentLongitude");
	}
	/**
	 * Method for intializing View Controls.
	 * 
	 * 
	 */
	public void initViewControls() {
		mapView = (MapView) findViewById(R.id.screen_map_mapview);
		contactButton = (Button) findViewById(R.id.psc_contact_button);
		infoButton = (Button) findViewById(R.id.psc_info_button);
		distanceAndShopNameTextView = (TextView) findViewById(R.id.screen_map_distance_header_layout_distance_text);
		distanceAndShopNameTextView.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
	}
	
	/**
	 * Method to show the Map View in MapView Control.
	 * 
	 * @param storeLatitude
	 * @param storeLongitude
	 */
	private void showMap(double storeLatitude, double storeLongitude) {
		mapView.setTraffic(true);
		mapController = mapView.getController();
		point = new GeoPoint((int) (storeLatitude * 1E6),
				(int) (storeLongitude * 1E6));
		mapController.animateTo(point);
		mapController.setZoom(15);
		mapController.setCenter(point);
		MapOverlay overlay = new MapOverlay();
		List<Overlay> listOfOverlays = mapView.getOverlays();
		listOfOverlays.clear();
		listOfOverlays.add(overlay);
		mapView.setStreetView(true);
		mapView.setContentDescription("hello");
		mapView.invalidate();
	}

	/**
	 * Method for handling on Click event.
	 */
	public void onClick(View clickedView) {
		switch (clickedView.getId()) {
		case R.id.psc_contact_button: {
			ProspectsUtil.showCallEmailDialog(this);
			break;
		}
		case R.id.psc_info_button: {
			startActivity(InfoActivity.class);
			break;
		}
		case R.id.screen_map_distance_header_layout_distance_text: {
			showDialogForOptions();
			break;
		}
		default:
			break;
		}
	}
	/**
	 * Method for displaying the Options Dialog with three option 
	 * display current location, display store location and show route on map.
	 * 
	 * 
	 */
	private void showDialogForOptions() {
		dialogForOptions = new Dialog(this);
		dialogForOptions.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogForOptions.getWindow().setGravity(Gravity.CENTER);
		dialogForOptions.setContentView(R.layout.custom_dialog_for_map_options);
		dialogForOptions.show();
		Button gotoMyLocation = (Button) dialogForOptions
				.findViewById(R.id.custom_dialog_for_map_options_goto_my_location_button);
		Button gotoShopLocation = (Button) dialogForOptions
				.findViewById(R.id.custom_dialog_for_map_options_goto_shop_location_button);
		Button getDirection = (Button) dialogForOptions
				.findViewById(R.id.custom_dialog_for_map_options_get_direction_button);
		gotoMyLocation.setOnClickListener(new View.OnClickListener() {

			public void onClick(View clickedView) {
				showStore = false;
				showMap(currentLatitude, currentLongitude);
				dialogForOptions.cancel();
			}

		});
		gotoShopLocation.setOnClickListener(new View.OnClickListener() {

			public void onClick(View clickedView) {
				showStore = true;
				showMap(STORE_LATITUDE, STORE_LONGITUDE);
				dialogForOptions.cancel();
			}

		});
		getDirection.setOnClickListener(new View.OnClickListener() {

			public void onClick(View clickedView) {
				showRouteOnMap(currentLatitude, currentLongitude, STORE_LATITUDE, STORE_LONGITUDE);
				dialogForOptions.cancel();
			}

		});
	}
	/**
	 * Method to display created route intent from Current location to Shopping Centre on Map. 
	 * 
	 */
	private void showRouteOnMap(double srcLatitude, double srcLongitude,
			double destLatitude, double destLongitude) {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri
				.parse("http://maps.google.com/maps?saddr=" + srcLatitude
						+ "," + srcLongitude + "&daddr=" + destLatitude + ","
						+ destLongitude));
		intent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		startActivity(intent);
	}

	/**
	 * Methods for implementation of MapActivity
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case R.id.homeMenuItem: {
			startActivityWithClearTop(HomeActivity.class);
			result=true;
			break;
		}
		case R.id.shopsMenuItem: {
			startActivityWithClearTop(ShopsActivity.class);
			result=true;
			break;
		}
		case R.id.findusMenuItem: {
			startLocationActivity();
			result=true;
			break;
		}
		case R.id.informationMenuItem: {
			startActivityWithClearTop(InformationActivity.class);
			result=true;
			break;
		}
		case R.id.moreMenuItem: {
			startActivityWithClearTop(MoreActivity.class);
			result=true;
			break;
		}
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	// code to handle back button press event.
	@Override
	public void onBackPressed() {
		startHomeActivity();
	}

	
	private void startLocationActivity() {
		try {
			Location geoLocation = GeoLocationUtil.getGeoLocation(this);
			double currentLatitude = 0, currentLongitude = 0;

			if (geoLocation != null) {
				currentLatitude = geoLocation.getLatitude();
				currentLongitude = geoLocation.getLongitude();
			}
			Intent intent = new Intent(this, LocationActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("currentLatitude", currentLatitude);
			intent.putExtra("currentLongitude", currentLongitude);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method to start particular Activities.
	 * 
	 * @param className
	 */
	private void startActivity(Class<?> className) {
		try {
			Intent aboutIntent = new Intent(this, className);
			aboutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(aboutIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
/**
 * Method to start think Activity with clear top using the intent.
 * 
 * @param className
 */
protected void startActivityWithClearTop(Class<?> className) {
	try {
		Intent resultIntent = new Intent(this, className);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(resultIntent);
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Methods to open List Activity
 * 
 * @param message
 * @param type
 */
private void startListActivity(String message, int type) {
	Intent newsIntent = new Intent(this, android.app.ListActivity.class);
	newsIntent.putExtra("listType", type);
	newsIntent.putExtra("headerText", message);
	startActivity(newsIntent);
}

// method to start home menu activity.
protected void startHomeActivity() {
	Intent homeIntent = new Intent(this, HomeActivity.class);
	homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(homeIntent);
}
/**
 * Class to implement the Overlay function of the Map
 * in which we are drawing our Custom Infobox, using with below we can show the 
 * current location or select shopping location.   
 *
 */
	class MapOverlay extends Overlay {
		
		private Point arrowPointCoordinates = new Point();
		private Paint innerPaint, borderPaint, textPaint;
		boolean showText = false;
		
		boolean tapClicked = true;

		@Override
		public void draw(Canvas canvas, MapView mapView, boolean shadow) {
			super.draw(canvas, mapView, shadow);
			
			Point screenPts = new Point();

			mapView.getProjection().toPixels(point, screenPts);

			// Just for place marker on particular location, using java graphics
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.map_pin);
			canvas.drawBitmap(bmp, screenPts.x,screenPts.y - 50, null);
			drawInfoWindow(canvas, mapView, shadow);
		}

		// Draws an info box above the pin.
		public void drawInfoWindow(Canvas canvas, MapView mapView, boolean shadow) {

			if (!shadow) {

				Point screenPts = new Point();
				mapView.getProjection().toPixels(point, screenPts);

				String info = null;
				
				if(showStore){
					info = STORE_NAME;
				}
				else{
					info = "You are here";
				}
				
				final int INFO_WINDOW_WIDTH = 90;
				final int INFO_WINDOW_HEIGHT = 25;
				
				RectF infoWindowRect = new RectF(0, 0, INFO_WINDOW_WIDTH,
						INFO_WINDOW_HEIGHT);
				
				int infoWindowOffsetX = screenPts.x - 45;
				int infoWindowOffsetY = screenPts.y - INFO_WINDOW_HEIGHT - 54;
				infoWindowRect.offset(infoWindowOffsetX, infoWindowOffsetY);
				
				canvas.drawRoundRect(infoWindowRect, 5, 5, getInnerPaint());
				canvas.drawRoundRect(infoWindowRect, 5, 5, getBorderPaint());

				final int TEXT_OFFSET_X = 10;
				final int TEXT_OFFSET_Y = 15;
				canvas.drawText(info, infoWindowOffsetX + TEXT_OFFSET_X,
						infoWindowOffsetY + TEXT_OFFSET_Y, getTextPaint());

				arrowPointCoordinates.x = infoWindowOffsetX + 160;
				arrowPointCoordinates.y = infoWindowOffsetY + 10;
			}
		}
		
		public Paint getInnerPaint() {
			if (innerPaint == null) {
				innerPaint = new Paint();
				innerPaint.setARGB(100, 75, 75, 75);
				innerPaint.setAntiAlias(true);
			}
			return innerPaint;
		}

		public Paint getBorderPaint() {
			if (borderPaint == null) {
				borderPaint = new Paint();
				borderPaint.setARGB(255, 255, 255, 255);
				borderPaint.setAntiAlias(true);
				borderPaint.setStyle(Paint.Style.STROKE);
				borderPaint.setStrokeWidth(2);
			}
			return borderPaint;
		}

		public Paint getTextPaint() {
			if (textPaint == null) {
				textPaint = new Paint();
				textPaint.setARGB(255, 255, 255, 255);
				textPaint.setAntiAlias(true);
			}
			return textPaint;
		}
		
	}

}
