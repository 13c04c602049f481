/*
 * Registers four destinations on the given NavGraphBuilder through a.a_2.D: home, contacts,
 * request and ride/{rideId}. Each destination gets its own content object wrapped by Y.a_2 under a
 * fixed key. ScreenComposable index 0 serves contacts and index 1 serves the ride route, while
 * home receives route and onBack and request receives mapPicker.
 */
package app.di

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.mappicker.MapPicker
import kotlin.jvm.functions.Function1

class NavGraphLambda(
    val route: String,
    val navController: NavHostController,
    val onBack: () -> Unit,
    val mapPicker: MapPicker,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(p1: NavGraphBuilder) {
        val homeContent = HomeComposable(route, navController, onBack)
        a.a_2.D(p1, "home", Y.a_2(1848324781, homeContent, true))
        val contactsContent = ScreenComposable(navController, 0)
        a.a_2.D(p1, "contacts", Y.a_2(-945992732, contactsContent, true))
        val requestContent = RequestComposable(mapPicker, navController)
        a.a_2.D(p1, "request", Y.a_2(-936222171, requestContent, true))
        val rideContent = ScreenComposable(navController, 1)
        // The {rideId} placeholder is filled by RideRouteLambda, which navigates to ride/ followed
        // by an id.
        a.a_2.D(p1, "ride/{rideId}", Y.a_2(-926451610, rideContent, true))
    }
}
