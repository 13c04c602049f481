/*
 * Collects a map camera's zoom, target, tilt and bearing from a styled attribute array.
 */
package app.mapconfig;

import android.content.res.TypedArray;

import org.maplibre.android.geometry.LatLng;

// Camera values read from styled attributes; -1 when no attributes are given.
public final class MapCameraAttributes {
	public double bearing;
	public double tilt;
	public LatLng target;
	public double zoom;

	public MapCameraAttributes(TypedArray styledAttrs) {
		super();
		zoom = -1.0;
		tilt = -1.0;
		bearing = -1.0;
		// Without attributes, target stays null. With them, any attribute not set reads as 0, and
		// each float is widened to double.
		if (styledAttrs != null) {
			zoom = styledAttrs.getFloat(2, 0.0F);
			double latitude = styledAttrs.getFloat(5, 0.0F);
			double longitude = styledAttrs.getFloat(6, 0.0F);
			target = new LatLng(latitude, longitude);
			tilt = styledAttrs.getFloat(7, 0.0F);
			bearing = styledAttrs.getFloat(8, 0.0F);
		}
	}
}
