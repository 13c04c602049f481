// Stand-in for MapLibre's GeoJsonSource (see org/maplibre/android/MapLibre.java): keeps the
// features it is given (the lines and points a map shows).
package org.maplibre.android.style.sources;

import org.maplibre.geojson.FeatureCollection;

public class GeoJsonSource extends Source {
    private FeatureCollection features;

    public GeoJsonSource(String id) {
        super(id);
    }

    public void setGeoJson(FeatureCollection features) {
        this.features = features;
    }

    public FeatureCollection getFeatures() {
        return features;
    }
}
