/*
 * Stand-in for the Google Maps v1 add-on's MapView: a plain view that draws its overlays
 * around the centre its MapController keeps. It shows no map tiles. Not the real library.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Map view inflated from a layout. Each redraw draws the overlays in list order.
 */
public class MapView extends View {
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/**
	 * Does nothing: this stand-in has no traffic layer.
	 */
	public void setTraffic(boolean on) {
	}

	/**
	 * Does nothing: this stand-in has no street view layer.
	 */
	public void setStreetView(boolean on) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this, false);
		}
	}
}
