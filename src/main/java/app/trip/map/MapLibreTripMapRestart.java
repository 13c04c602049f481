/*
 * Captures one showTripMap call and replays it with a supplied composer, so the map composable can
 * run again with identical inputs. The constructor stores every argument. invoke forwards them in
 * showTripMap's parameter order, together with the composer and flags derived from changedFlags.
 */
package app.trip.map;

import auth.GeoPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs showTripMap with the arguments captured at construction. The second argument is read but
 * does not affect the call.
 */
public final class MapLibreTripMapRestart implements Function2 {
    public final String styleUrl;
    public final GeoPoint pickup;
    public final GeoPoint destination;
    public final GeoPoint rider;
    public final c0.p_2 modifier;
    public final List routes;
    public final List waypoints;
    public final boolean showRider;
    public final String contentDescription;
    /**
     * Never changed after construction, so every invoke starts from the same bits.
     */
    public final int changedFlags;

    public MapLibreTripMapRestart(String styleUrl, GeoPoint pickup, GeoPoint destination, GeoPoint rider, c0.p_2 modifier, List routes, List waypoints, boolean showRider, String contentDescription, int changedFlags) {
        this.styleUrl = styleUrl;
        this.pickup = pickup;
        this.destination = destination;
        this.rider = rider;
        this.modifier = modifier;
        this.routes = routes;
        this.waypoints = waypoints;
        this.showRider = showRider;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument of any other type makes the cast throw ClassCastException.
        Q.q composer = (Q.q) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit of the stored flags before passing them through F; the other bits pass
        // through unchanged into that call.
        int updatedFlags = Q.e_2.F(this.changedFlags | 1);
        // Arguments are positional: routes goes to showTripMap's route, waypoints to its
        // alternatives, and showRider to followRider.
        MapLibreTripMapKt.showTripMap(this.styleUrl, this.pickup, this.destination, this.rider, this.modifier, this.routes, this.waypoints, this.showRider, this.contentDescription, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
