/*
 * Draws the request route. It builds the close and ride-created callbacks once per nav controller
 * and hands them, with the map picker, to RideRequestScreen.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.map.view.RideRequestScreen
import app.mappicker.MapPicker

/** The request route: the request flow with the map picker; a created ride opens ride/{id}. */
class RequestComposable(
    val mapPicker: MapPicker,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Q.q, Int, Unit> {

    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Q.q, p4: Int) {
        Q.Bridge.run(p3) {
            // Index 3 falls through to NavActionLambda's back branch, so closing pops this route.
            val onClose = remember(navController) { NavActionLambda(navController, 3) }
            // Remembered by controller, so both callbacks stay the same objects across
            // recompositions.
            val onRideCreated = remember(navController) { RideRouteLambda(navController, 1) }
            // A bound reference to invoke passes the lambda object's call on as a plain function.
            RideRequestScreen(mapPicker, onClose, onRideCreated::invoke)
        }
    }
}
