/*
 * Implements Function2 so that one set of TripMap arguments can be handed over as a plain
 * two-argument function. Every field is public final and set once in the constructor. invoke takes
 * a composer as its first argument and passes the stored points, lists, flags and description to
 * TripMapKt.TripMap.
 */
package app.trip.map;

import auth.GeoPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs TripMap with the arguments captured at construction. $force is passed through untouched.
 */
public final class TripMapRestart implements Function2 {
    public final GeoPoint pickup;
    public final GeoPoint destination;
    public final GeoPoint rider;
    public final c0.p_2 modifier;
    public final List routes;
    public final List waypoints;
    /**
     * showRoute and showStraight go to TripMap's seventh and eighth parameters, in that order.
     */
    public final boolean showRoute;
    public final boolean showStraight;
    public final String contentDescription;
    /**
     * The field itself never changes. Each invoke ORs in bit 1 afresh, so repeated calls pass the
     * same flags.
     */
    public final int $changed;
    public final int $force;

    public TripMapRestart(GeoPoint pickup, GeoPoint destination, GeoPoint rider, c0.p_2 modifier, List routes, List waypoints, boolean showRoute, boolean showStraight, String contentDescription, int changed, int force) {
        this.pickup = pickup;
        this.destination = destination;
        this.rider = rider;
        this.modifier = modifier;
        this.routes = routes;
        this.waypoints = waypoints;
        this.showRoute = showRoute;
        this.showStraight = showStraight;
        this.contentDescription = contentDescription;
        this.$changed = changed;
        this.$force = force;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type throws ClassCastException. The second must be a
        // non-null Integer, because it is unboxed even though its value is dropped.
        Q.q composer = (Q.q) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit of $changed before passing it through F. The second argument of invoke
        // does not affect the call.
        int updatedFlags = Q.e_2.F(1 | this.$changed);
        GeoPoint pickupPoint = this.pickup;
        GeoPoint destinationPoint = this.destination;
        GeoPoint riderPoint = this.rider;
        c0.p_2 modifier = this.modifier;
        List routeList = this.routes;
        List waypointList = this.waypoints;
        boolean routeShown = this.showRoute;
        boolean straightShown = this.showStraight;
        String description = this.contentDescription;
        // The last three arguments are the composer, the flags from F and $force.
        TripMapKt.TripMap(pickupPoint, destinationPoint, riderPoint, modifier, routeList, waypointList, routeShown, straightShown, description, composer, updatedFlags, this.$force);
        return Unit.INSTANCE;
    }
}
