/*
 * Adapters between the Google trip map and the overlay, fit launcher and button content it uses.
 * Each one turns the map's Compose-typed arguments into the forms those pieces take.
 * routeOverlayContent and routeFitLauncher are called from GoogleMapContent on each of its
 * compositions.
 */
package app.trip.map

import Q.Bridge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import auth.GeoPoint
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.CoroutineScope

/** The Google trip map's colours in the form the map composes them: the pickup's comes from the status colours. */
fun TripMapColors(pickup: Long, destination: Color, rider: Color, line: Color, alternative: Color): TripMapColors =
    TripMapColors(pickup, destination.value.toLong(), rider.value.toLong(), line.value.toLong(), alternative.value.toLong())

/** The overlay of the Google trip map (routes, pickup pulse, markers): [RouteOverlayContent] drawn here. */
@Composable
fun routeOverlayContent(
    colors: TripMapColors,
    density: Density,
    routes: List<*>,
    waypoints: List<GeoPoint>,
    pickup: GeoPoint?,
    destination: GeoPoint?,
    riderMarker: MarkerState,
    progress: MutableFloatState,
    showRider: MutableState<Boolean>,
) {
    // The overlay object is built anew on every call and invoked at once with the wrapped current
    // composer and 0. progress and showRider are the same state objects that GoogleMapContent's
    // effects change, passed through Q.h0_2 and Q.d0_2.
    RouteOverlayContent(colors, density, routes, waypoints, pickup, destination, riderMarker, Q.h0_2(progress), Q.d0_2(showRider))
        .invoke(Q.q.wrap(currentComposer), 0)
}

/** The "show the whole trip" button's click: fits the camera to the trip's points ([RouteFitLauncher]). */
fun routeFitLauncher(
    pickup: GeoPoint?,
    destination: GeoPoint?,
    rider: GeoPoint?,
    waypoints: List<GeoPoint>,
    scope: CoroutineScope,
    mapState: CameraPositionState,
): () -> Unit {
    // The anonymous object implements I6.c_2 and delegates CoroutineScope to scope, so the
    // launcher runs in the composition's remembered scope. The trip points it gets are those of
    // the composition that built this lambda.
    val launcher = RouteFitLauncher(pickup, destination, rider, waypoints, object : I6.c_2, CoroutineScope by scope {}, mapState)
    // Every click calls invoke on this same launcher.
    return { launcher.invoke() }
}

/** The "show the whole trip" button's content, as the Google trip map's surface takes it. */
val wholeTripIcon: @Composable () -> Unit =
    Bridge.composable2(WholeTripIconSecondary.wholeTripIcon)
