/*
 * Stand-in for the Google Maps v1 add-on's Projection: turns a GeoPoint into view pixels.
 * Not the real library.
 */
package com.google.android.maps;

import android.graphics.Point;

/**
 * A plain linear projection around the controller's centre: the centre lands at the middle of
 * the view, and at zoom level z the 360 degrees of longitude span 256 * 2^z pixels.
 */
public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * Writes the pixel position of the point into out (a new Point when out is null) and
	 * returns it.
	 */
	public Point toPixels(GeoPoint point, Point out) {
		if (out == null) {
			out = new Point();
		}
		MapController controller = mapView.getController();
		GeoPoint center = controller.getCenter();
		double pixelsPerMicrodegree = 256.0 * Math.pow(2, controller.getZoom()) / 360E6;
		out.x = mapView.getWidth() / 2
				+ (int) Math.round((point.getLongitudeE6() - center.getLongitudeE6()) * pixelsPerMicrodegree);
		out.y = mapView.getHeight() / 2
				- (int) Math.round((point.getLatitudeE6() - center.getLatitudeE6()) * pixelsPerMicrodegree);
		return out;
	}
}
