/*
 * Gives the phone a fixed last-known GPS fix and opens Find us from the menu to check the distance
 * line and the three map options. A second test turns every provider off and checks that the
 * screen gives up and leaves no location listener registered. Map moves are verified by projecting
 * the expected point to pixels and comparing it with the map's centre.
 */
package com.dalretro.android.prospectshoppingcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.dalretro.android.prospectshoppingcenter.activity.LocationActivity;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Find us shows the distance in miles from where the phone is, and its options move the
 * map to the user or the centre, or ask the maps app for directions.
 */
public class FindUsTest extends AppTest {

	/**
	 * The phone's fix lies a tenth of a degree of latitude north of the centre coordinates below,
	 * on the same longitude.
	 */
	private static final double LATITUDE = 53.846281, LONGITUDE = -0.344540;
	private static final double CENTRE_LATITUDE = 53.746281, CENTRE_LONGITUDE = -0.344540;

	@Test
	@Config(qualifiers = "de") // a phone that writes decimals with a comma
	public void findUsShowsTheDistanceAndTheMapOptions() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(LATITUDE);
		here.setLongitude(LONGITUDE);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		LocationActivity findUs = fromMenu(R.id.findusMenuItem, LocationActivity.class);

		// A tenth of a degree of latitude north of the centre: 11.13 km on the WGS84 ellipsoid.
		TextView distance = findUs.findViewById(R.id.screen_map_distance_header_layout_distance_text);
		// 11.13 km divided by 1.609344 km per mile is about 6.92 miles, and the de locale checks
		// that the number keeps a point rather than a comma.
		assertEquals("6.92 miles to Example Plaza. Tap here for map options.", distance.getText().toString());

		MapView map = findUs.findViewById(R.id.screen_map_mapview);
		distance.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_for_map_options_goto_my_location_button).performClick();
		assertEquals(centre(map), map.getProjection().toPixels(point(LATITUDE, LONGITUDE), null));
		distance.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_for_map_options_goto_shop_location_button).performClick();
		assertEquals(centre(map), map.getProjection().toPixels(point(CENTRE_LATITUDE, CENTRE_LONGITUDE), null));

		distance.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_for_map_options_get_direction_button).performClick();
		Intent directions = shadowOf(findUs).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// String concatenation of doubles uses Double.toString, which ignores the locale, so the
		// expected addresses hold points even under de.
		assertEquals("http://maps.google.com/maps?saddr=" + LATITUDE + "," + LONGITUDE + "&daddr=" + CENTRE_LATITUDE + ","
				+ CENTRE_LONGITUDE, directions.getDataString());
	}

	@Test
	public void findUsWithNoLocationStopsAskingForUpdates() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getAllProviders()) {
			// Turning off each provider the manager lists leaves no source for a fix.
			shadowOf(manager).setProviderEnabled(provider, false);
		}
		fromMenu(R.id.findusMenuItem, LocationActivity.class);
		assertEquals("Could not determine your location", ShadowToast.getTextOfLatestToast());
		// An empty listener set means the activity removed its update request after failing.
		assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
	}

	private static GeoPoint point(double latitude, double longitude) {
		// GeoPoint takes millionths of a degree as ints, and the cast truncates toward zero.
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}

	private static Point centre(MapView map) {
		// Integer halves of the view's size; a point the map is centred on projects here.
		return new Point(map.getWidth() / 2, map.getHeight() / 2);
	}
}
