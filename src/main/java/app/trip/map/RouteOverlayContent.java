/*
 * Draws the trip overlay as composable content, invoked with a composer and a flags int. It builds
 * three cached marker icons, draws every alternative route faintly, and draws either the waypoint
 * line or a straight pickup-to-destination line. It adds a pulse around the pickup while progress
 * is non-negative and places the pickup, destination and rider markers. Icons and marker states
 * live in composer slots and are rebuilt only when their inputs change. Each conditional section
 * is wrapped in a composer.R key and a matching composer.p(false), and that pairing stays balanced
 * on every path.
 */
package app.trip.map;

import Q.d0_2;
import Q.e0_2;
import Q.h0_2;

import V4.p0_2;

import auth.GeoPoint;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteOverlayContent implements Function2 {
    public final TripMapColors colors;
    /**
     * Read through b() when icons are built and through y() to turn 5 and 4 into the two line
     * widths.
     */
    public final V0.b_2 density;
    public final List routes;
    public final List waypoints;
    public final GeoPoint pickup;
    public final GeoPoint destination;
    public final p0_2 riderMarker;
    /**
     * Read once per invocation via e(); a negative value turns the pickup pulse off.
     */
    public final h0_2 progress;
    /**
     * Read on each invocation, so switching it between TRUE and FALSE adds or removes the rider
     * marker on the next pass.
     */
    public final d0_2 showRider;

    public RouteOverlayContent(TripMapColors colors, V0.b_2 density, List routes, List waypoints, GeoPoint pickup, GeoPoint destination, p0_2 riderMarker, h0_2 progress, d0_2 showRider) {
        this.colors = colors;
        this.density = density;
        this.routes = routes;
        this.waypoints = waypoints;
        this.pickup = pickup;
        this.destination = destination;
        this.riderMarker = riderMarker;
        this.progress = progress;
        this.showRider = showRider;
    }

    /** Takes the real Density that TripMap reads from LocalDensity; the body reads it as V0.b_2. */
    public RouteOverlayContent(TripMapColors colors, androidx.compose.ui.unit.Density density, List routes, List waypoints, GeoPoint pickup, GeoPoint destination, p0_2 riderMarker, h0_2 progress, d0_2 showRider) {
        this(colors, new V0.b_2(density), routes, waypoints, pickup, destination, riderMarker, progress, showRider);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        GeoPoint pickupPoint;
        Q.q composer = (Q.q) obj;
        // When the low two bits of the flags equal 2 and composer.x() returns true, the whole body
        // is skipped through composer.L(); any other flag value, such as 0 or 1, runs it.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return Unit.INSTANCE;
        }
        composer.R(-786147128);
        final long pickupColor = this.colors.pickup;
        boolean pickupChanged = composer.e(pickupColor);
        e0_2 empty = Q.m_2.a;
        // Reuses the icon stored in the composer slot. It is rebuilt only if composer.e reports
        // that the pickup color changed or the slot still holds the sentinel Q.m_2.a, and the new
        // icon is stored back with b0.
        Object pickupIcon = composer.G();
        if (pickupChanged || pickupIcon == empty) {
            pickupIcon = TripMapKt.createCircleIcon(pickupColor, 9.0f, 3.0f, this.density.b());
            composer.b0(pickupIcon);
        }
        y3.b_2 pickupBitmap = (y3.b_2) pickupIcon;
        composer.p(false);
        composer.R(-786142734);
        final long destinationColor = this.colors.destination;
        boolean destinationChanged = composer.e(destinationColor);
        Object destinationIcon = composer.G();
        if (destinationChanged || destinationIcon == empty) {
            destinationIcon = TripMapKt.createCircleIcon(destinationColor, 9.0f, 3.0f, this.density.b());
            composer.b0(destinationIcon);
        }
        y3.b_2 destinationBitmap = (y3.b_2) destinationIcon;
        composer.p(false);
        composer.R(-786138233);
        final long riderColor = this.colors.rider;
        boolean riderChanged = composer.e(riderColor);
        Object riderIcon = composer.G();
        if (riderChanged || riderIcon == empty) {
            // Built with 11 and 4 where the pickup and destination icons use 9 and 3; each icon
            // has its own key, so a change to one color rebuilds only that icon.
            riderIcon = TripMapKt.createCircleIcon(riderColor, 11.0f, 4.0f, this.density.b());
            composer.b0(riderIcon);
        }
        y3.b_2 riderBitmap = (y3.b_2) riderIcon;
        composer.p(false);
        final float routeWidth = this.density.y(5);
        final float alternativeWidth = this.density.y(4);
        composer.R(-786130034);
        // Every route is converted point by point with toLatLng and drawn with alternativeWidth in
        // the alternative color at alpha 0.45; an empty routes list draws nothing but still opens
        // and closes the group.
        Iterator it = this.routes.iterator();
        while (it.hasNext()) {
            Iterable<GeoPoint> route = (Iterable) it.next();
            ArrayList<LatLng> routePoints = new ArrayList(j6.c_2.D0(route, 10));
            for (GeoPoint point : route) {
                routePoints.add(TripMapKt.toLatLng(point));
            }
            l3.a_2.d(routePoints, false, j0.t_2.b(0.45f, this.colors.alternative), null, false, 2, null, null, null, false, alternativeWidth, 0.0f, null, composer, 196608, 48, 5082);
        }
        composer.p(false);
        List list = this.waypoints;
        // With two or more waypoints, they are drawn as one line in the line color at alpha 0.85.
        // With 0 or 1 waypoints and both ends present, a two-point straight line at alpha 0.55
        // joins pickup and destination. Otherwise only an empty group is opened and closed; for
        // example, one waypoint with a null destination draws no line.
        if (list.size() >= 2) {
            composer.R(1400035139);
            ArrayList<LatLng> waypointPoints = new ArrayList(j6.c_2.D0(list, 10));
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                waypointPoints.add(TripMapKt.toLatLng((GeoPoint) it2.next()));
            }
            long lineColor = j0.t_2.b(0.85f, this.colors.line);
            y3.c_2 cap = new y3.c_2(1);
            l3.a_2.d(waypointPoints, false, lineColor, new y3.c_2(1), false, 2, null, cap, null, false, routeWidth, 1.0f, null, composer, 196608, 48, 4946);
            composer.p(false);
        } else if (this.pickup == null || this.destination == null) {
            composer.R(1400842689);
            composer.p(false);
        } else {
            composer.R(1400520320);
            List straightPoints = j6.b_2.A0(new LatLng[]{new LatLng(this.pickup.latitude, this.pickup.longitude), new LatLng(this.destination.latitude, this.destination.longitude)});
            long straightColor = j0.t_2.b(0.55f, this.colors.line);
            y3.c_2 cap = new y3.c_2(1);
            l3.a_2.d(straightPoints, false, straightColor, new y3.c_2(1), false, 0, null, cap, null, false, routeWidth, 1.0f, null, composer, 0, 48, 4978);
            composer.p(false);
        }
        composer.R(-786094717);
        final float progressValue = this.progress.e();
        // The pulse needs both a non-negative progress and a pickup. For example, progress 0.5
        // gives alpha (1 - 0.5) * 0.45 = 0.225 and a size argument of 30 + 0.5 * 230 = 145, while
        // progress 1 gives alpha 0 and size 260.
        if (progressValue >= 0.0f && (pickupPoint = this.pickup) != null) {
            // Pulse circle around the pickup: grows and fades as progress goes from 0 to 1
            x3.d_2.E(new LatLng(pickupPoint.latitude, pickupPoint.longitude), false, j0.t_2.b((1.0f - progressValue) * 0.45f, this.colors.pickup), 30.0d + (progressValue * 230.0d), 0L, null, 0.0f, null, false, 2.0f, null, composer, 806879232, 0);
        }
        composer.p(false);
        composer.R(-786081935);
        if (this.pickup != null) {
            composer.R(-1700236759);
            // The marker state is kept in a slot keyed on the pickup point and rebuilt with a new
            // LatLng only when composer.f reports the point changed, so the same state is reused
            // across passes while the pickup is unchanged.
            boolean pickupPointChanged = composer.f(this.pickup);
            Object pickupState = composer.G();
            if (pickupPointChanged || pickupState == empty) {
                pickupState = new p0_2(new LatLng(this.pickup.latitude, this.pickup.longitude));
                composer.b0(pickupState);
            }
            p0_2 pickupMarker = (p0_2) pickupState;
            composer.p(false);
            long anchor = TripMapKt.markerAnchor;
            int markerDefault = p0_2.e;
            // Pickup and destination markers share anchor and settings and differ only in state,
            // icon and title; the rider marker passes 4.0 where these pass 3.0.
            d7.l_2.b(pickupMarker, null, 0.0f, anchor, false, true, pickupBitmap, 0L, 0.0f, null, null, "Pickup", false, 3.0f, null, null, null, null, composer, 199680, 3120);
            Unit unit = Unit.INSTANCE;
        }
        composer.p(false);
        composer.R(-786076485);
        if (this.destination != null) {
            composer.R(-1700231319);
            boolean destinationPointChanged = composer.f(this.destination);
            Object destinationState = composer.G();
            if (destinationPointChanged || destinationState == empty) {
                destinationState = new p0_2(new LatLng(this.destination.latitude, this.destination.longitude));
                composer.b0(destinationState);
            }
            p0_2 destinationMarker = (p0_2) destinationState;
            composer.p(false);
            long anchor = TripMapKt.markerAnchor;
            int markerDefault = p0_2.e;
            d7.l_2.b(destinationMarker, null, 0.0f, anchor, false, true, destinationBitmap, 0L, 0.0f, null, null, "Destination", false, 3.0f, null, null, null, null, composer, 199680, 3120);
            Unit unit2 = Unit.INSTANCE;
        }
        composer.p(false);
        // The rider marker uses the caller-supplied riderMarker state instead of one built here,
        // so it sits wherever the caller last set it, and it is drawn only while showRider holds
        // TRUE.
        if (((Boolean) this.showRider.getValue()).booleanValue()) {
            long anchor = TripMapKt.markerAnchor;
            int markerDefault = p0_2.e;
            d7.l_2.b(this.riderMarker, null, 0.0f, anchor, false, true, riderBitmap, 0L, 0.0f, null, null, "Rider", false, 4.0f, null, null, null, null, composer, 199680, 3120);
        }
        return Unit.INSTANCE;
    }
}
