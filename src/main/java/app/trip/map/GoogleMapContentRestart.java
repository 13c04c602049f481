/*
 * Holds every argument of one GoogleMapContent call and replays that call when invoked with a
 * composer, so the composable can run again with the same inputs. The fields are set once in the
 * constructor and only read afterwards. invoke copies them to locals and forwards them in
 * GoogleMapContent's parameter order, with flags derived from changedFlags.
 */
package app.trip.map;

import auth.GeoPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs GoogleMapContent with the arguments captured at construction. The second argument of
 * invoke does not affect the call.
 */
public final class GoogleMapContentRestart implements Function2 {
    public final GeoPoint pickup;
    public final GeoPoint destination;
    public final GeoPoint rider;
    public final c0.p_2 modifier;
    public final List routes;
    public final List waypoints;
    public final boolean showRoute;
    public final boolean showStraight;
    public final String contentDescription;
    /**
     * The flag word from the captured call; it is never changed, so every invoke starts from the
     * same bits.
     */
    public final int changedFlags;

    public GoogleMapContentRestart(GeoPoint pickup, GeoPoint destination, GeoPoint rider, c0.p_2 modifier, List routes, List waypoints, boolean showRoute, boolean showStraight, String contentDescription, int changedFlags) {
        this.pickup = pickup;
        this.destination = destination;
        this.rider = rider;
        this.modifier = modifier;
        this.routes = routes;
        this.waypoints = waypoints;
        this.showRoute = showRoute;
        this.showStraight = showStraight;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Q.q, or the cast throws ClassCastException.
        Q.q composer = (Q.q) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit of the stored flags before passing them through F; unlike
        // TripMapRestart, no force value is passed.
        int updatedFlags = Q.e_2.F(1 | this.changedFlags);
        GeoPoint pickupPoint = this.pickup;
        GeoPoint destinationPoint = this.destination;
        GeoPoint riderPoint = this.rider;
        c0.p_2 modifier = this.modifier;
        List routeList = this.routes;
        List waypointList = this.waypoints;
        boolean routeShown = this.showRoute;
        boolean straightShown = this.showStraight;
        String description = this.contentDescription;
        // Arguments are positional, so any change to GoogleMapContent's parameter order must be
        // mirrored here and in the constructor.
        TripMapKt.GoogleMapContent(pickupPoint, destinationPoint, riderPoint, modifier, routeList, waypointList, routeShown, straightShown, description, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
