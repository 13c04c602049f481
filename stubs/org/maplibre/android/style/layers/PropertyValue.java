// Stand-in for MapLibre's PropertyValue (see org/maplibre/android/MapLibre.java): a layer
// property's name and value.
package org.maplibre.android.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
