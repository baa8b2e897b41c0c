/*
 * Stand-in for the Google Maps v1 add-on's MapController: keeps the centre and zoom of one
 * MapView. Not the real library.
 */
package com.google.android.maps;

/**
 * Moves and zooms its MapView. Every change redraws the view.
 */
public class MapController {
	private final MapView mapView;
	private GeoPoint center = new GeoPoint(0, 0);
	private int zoom = 1;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * Moves the centre to the point. This stand-in jumps there without an animation.
	 */
	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void setCenter(GeoPoint point) {
		center = point;
		mapView.invalidate();
	}

	public void setZoom(int zoomLevel) {
		zoom = zoomLevel;
		mapView.invalidate();
	}

	GeoPoint getCenter() {
		return center;
	}

	int getZoom() {
		return zoom;
	}
}
