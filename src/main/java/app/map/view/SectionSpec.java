package app.map.view;

import auth.GeoPoint;

public interface SectionSpec {
    /**
     * Each section exposes its point as a single GeoPoint.
     */
    GeoPoint getSpec();

    /** The point as the ride-request steps read it; null for a destination described in words. */
    default GeoPoint location() {
        return getSpec();
    }

    default GeoPoint point() {
        return getSpec();
    }

    default GeoPoint geoPoint() {
        return getSpec();
    }

    /** The name this point is known by once resolved; null until then. */
    default String getAddressLabel() {
        return null;
    }
}
