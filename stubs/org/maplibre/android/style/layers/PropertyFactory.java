// Stand-in for MapLibre's PropertyFactory (see org/maplibre/android/MapLibre.java): the layer
// properties the trip map sets, named as in the MapLibre style spec.
package org.maplibre.android.style.layers;

/**
 * Every value here is a plain PropertyValue, while MapLibre returns layout values (visibility,
 * line-cap, line-join) and paint values (colours, widths, radius) as separate subclasses.
 */
public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static PropertyValue<String> visibility(String value) {
        return new PropertyValue<>("visibility", value);
    }

    public static PropertyValue<String> lineColor(String value) {
        return new PropertyValue<>("line-color", value);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>("line-cap", value);
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>("line-join", value);
    }

    public static PropertyValue<String> circleColor(String value) {
        return new PropertyValue<>("circle-color", value);
    }

    public static PropertyValue<Float> circleRadius(Float value) {
        return new PropertyValue<>("circle-radius", value);
    }

    public static PropertyValue<String> circleStrokeColor(String value) {
        return new PropertyValue<>("circle-stroke-color", value);
    }

    public static PropertyValue<Float> circleStrokeWidth(Float value) {
        return new PropertyValue<>("circle-stroke-width", value);
    }
}
