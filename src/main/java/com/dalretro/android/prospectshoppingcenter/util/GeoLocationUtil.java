/*
 * Finds a device location once from the platform's cached last-known fixes rather than waiting for
 * a new fix. getGeoLocation stores a LocationManager and a listener in static fields, then asks
 * getBestProvider for a provider. getBestProvider reads those same fields, so the manager must be
 * set first. Updates are requested only so that a provider is active, and they are removed right
 * after the cached fix is read. A fix is rejected when it is null or its latitude or longitude is
 * exactly zero, and the user then sees a toast.
 */
package com.dalretro.android.prospectshoppingcenter.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

public class GeoLocationUtil {
	public static LocationManager locationManager;
	public static LocationListener locationListener;
	/**
	 * Used as the minimum time between updates; together with the 0f minimum distance, it asks for
	 * every update.
	 */
	public static final int TIME_DIFFERENCE = 0;	
	
	
	public static Location getGeoLocation(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		locationListener = new CustomLocationListener(); 
		Location location = null;
		// Any provider that getBestProvider tried already has this listener registered.
		String provider = GeoLocationUtil.getBestProvider(locationListener); 
		if(provider != null) {
			locationManager.requestLocationUpdates(provider, TIME_DIFFERENCE, 0f, locationListener);
			location = locationManager.getLastKnownLocation(provider);
			// Updates are removed at once, so the result is only the cached last-known fix, and
			// the empty listener never acts on anything.
			locationManager.removeUpdates(locationListener);
			// After a provider was found, the static manager is null, so getBestProvider and
			// removeLocationListener need a fresh getGeoLocation call before use.
			locationManager = null;
			if(isValidLocation(location)) {
				return location;
			}
		} else {
			// getBestProvider registered the listener with each provider it tried.
			locationManager.removeUpdates(locationListener);
		}
		Toast.makeText(context, "Could not determine your location", Toast.LENGTH_SHORT).show();		
		return null;
	}
	
	private static boolean isValidLocation(Location location) {
		if(location != null && location.getLatitude() != 0d && location.getLongitude() != 0d) {
			return true;
		}
		return false;
	}
	
	/**
	 * Tries gps, then network, then passive, registering the listener with each one. It returns
	 * the first provider whose cached fix has nonzero coordinates. Otherwise it returns the best
	 * enabled provider for an empty Criteria, which may be null.
	 */
	public static String getBestProvider(LocationListener locationListener) {
		String provider = null;
		
		locationManager.requestLocationUpdates("gps", TIME_DIFFERENCE, 0f, locationListener); 
		Location location = locationManager.getLastKnownLocation("gps");
		if(location != null && location.getLatitude() != 0d && location.getLongitude() != 0d) {
			return "gps";
		} 
		
		locationManager.requestLocationUpdates("network", TIME_DIFFERENCE, 0f, locationListener); 
		location = locationManager.getLastKnownLocation("network");
		if(location != null && location.getLatitude() != 0d && location.getLongitude() != 0d) {
			return "network";
		}
		
		locationManager.requestLocationUpdates("passive", TIME_DIFFERENCE, 0f, locationListener); 
		location = locationManager.getLastKnownLocation("passive");
		if(location != null && location.getLatitude() != 0d && location.getLongitude() != 0d) {
			return "passive";
		}
		
		provider = locationManager.getBestProvider(new Criteria(), true);
		
		return provider;
	}
	
	/** Stops location updates for the current listener. */
	public static void removeLocationListener() {
		locationManager.removeUpdates(locationListener);
	}
	
	/**
	 * All callbacks are empty; the listener only satisfies requestLocationUpdates.
	 */
	public static class CustomLocationListener implements LocationListener {
		
		@Override
		public void onLocationChanged(Location location) {

		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}
}
