/*
 * Launches a camera fit for the whole trip without waiting for it. On invoke it gathers pickup,
 * destination and rider through kotlin.collections.c_2.s0, combines them with waypoints via
 * j6.f_2.V0, and starts a FitCameraToTripJob in the stored scope. Unlike CameraBoundsFitter, every
 * point is fixed at construction, so a later rider move is not seen until a new instance is built.
 */
package app.trip.map;

import auth.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteFitLauncher implements Function0 {
    public final GeoPoint pickup;
    public final GeoPoint destination;
    public final GeoPoint rider;
    public final List waypoints;
    public final I6.c_2 scope;
    public final V4.i_2 mapState;

    public RouteFitLauncher(GeoPoint pickup, GeoPoint destination, GeoPoint rider, List waypoints, I6.c_2 scope, V4.i_2 state) {
        this.pickup = pickup;
        this.destination = destination;
        this.rider = rider;
        this.waypoints = waypoints;
        this.scope = scope;
        this.mapState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The array order is pickup, destination, rider, matching CameraBoundsFitter, so both
        // fitters pass points to their helpers in the same order.
        GeoPoint[] points = new GeoPoint[3];
        points[0] = this.pickup;
        points[1] = this.destination;
        points[2] = this.rider;
        List presentPoints = kotlin.collections.c_2.s0(points);
        List list = this.waypoints;
        ArrayList allPoints = j6.f_2.V0(presentPoints, list);
        I6.c_2 coroutineScope = this.scope;
        // Hands a new FitCameraToTripJob for mapState and the points to M_2.n with scope.
        // invoke returns without waiting for its result.
        D6.M_2.n(coroutineScope, null, null, new FitCameraToTripJob(this.mapState, allPoints, null), 3);
        return Unit.INSTANCE;
    }
}
