/*
 * Stand-in for the Google Maps v1 add-on's Overlay: something a MapView draws on top of the
 * map. Not the real library.
 */
package com.google.android.maps;

import android.graphics.Canvas;

/**
 * Drawn by its MapView on every redraw. Draws nothing by itself.
 */
public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
