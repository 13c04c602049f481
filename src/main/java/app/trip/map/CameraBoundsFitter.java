/*
 * Fits the map camera to the trip when invoked. It reads the current map from mapState and the
 * rider position from rider, then gathers pickup, destination and rider through
 * kotlin.collections.c_2.s0. It combines that list with waypoints via j6.f_2.V0 and passes the
 * result to MapLibreTripMapKt.fitCameraToPoints with false.
 */
package app.trip.map;

import Q.d0_2;

import auth.GeoPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraBoundsFitter implements Function0 {
    public final GeoPoint pickup;
    public final GeoPoint destination;
    public final List waypoints;
    public final d0_2 mapState;
    public final d0_2 rider;

    public CameraBoundsFitter(GeoPoint pickup, GeoPoint destination, List waypoints, d0_2 mapState, d0_2 rider) {
        this.pickup = pickup;
        this.destination = destination;
        this.waypoints = waypoints;
        this.mapState = mapState;
        this.rider = rider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both state holders are read here rather than in the constructor, so each call uses the
        // map and rider values current at that moment.
        org.maplibre.android.maps.u_2 map = (org.maplibre.android.maps.u_2) this.mapState.getValue();
        GeoPoint[] points = new GeoPoint[3];
        GeoPoint riderPoint = (GeoPoint) this.rider.getValue();
        points[0] = this.pickup;
        points[1] = this.destination;
        points[2] = riderPoint;
        List presentPoints = kotlin.collections.c_2.s0(points);
        List list = this.waypoints;
        MapLibreTripMapKt.fitCameraToPoints(map, j6.f_2.V0(presentPoints, list), false);
        return Unit.INSTANCE;
    }
}
