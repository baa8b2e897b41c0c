/*
 * Stand-in for the Google Maps v1 add-on's MapActivity: a plain Activity that a map screen
 * extends. Not the real library.
 */
package com.google.android.maps;

import android.app.Activity;

/**
 * Activity that shows a MapView. The subclass says whether it shows a route.
 */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
