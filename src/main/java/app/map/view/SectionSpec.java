package app.map.view;

import auth.GeoPoint;

public interface SectionSpec {
    /**
     * Each section exposes its point as a single GeoPoint.
     */
    GeoPoint getPluralValues();
}
