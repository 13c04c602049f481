/*
 * Renders the home route by building three navigation callbacks for navController and passing
 * them, along with route and onBack, to HomeScreen. Each callback is kept across runs in the value
 * read from composer.G(). It is rebuilt and handed to composer.b0 only when
 * composer.h(navController) returns true or the stored value is identical to Q.m_2.a.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.HomeScreen
import kotlin.jvm.functions.Function4

class HomeComposable(
    val route: String,
    val navController: NavHostController,
    val onBack: () -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Q.q, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, composer: Q.q, p4: Int) {
        composer.R(-1715172307)
        val contactsChanged = composer.h(navController)
        var onOpenContacts = composer.G()
        val empty = Q.m_2.a
        if (contactsChanged || onOpenContacts === empty) {
            onOpenContacts = NavActionLambda(navController, 0)
            composer.b0(onOpenContacts)
        }
        composer.p(false)
        composer.R(-1715169580)
        val planChanged = composer.h(navController)
        var onPlanTrip = composer.G()
        if (planChanged || onPlanTrip === empty) {
            // RideRouteLambda index 0 turns the given id into ride/<id> and navigates with
            // single-top options, matching the (String) -> Unit cast below.
            onPlanTrip = RideRouteLambda(navController, 0)
            composer.b0(onPlanTrip)
        }
        composer.p(false)
        composer.R(-1715166354)
        val tripsChanged = composer.h(navController)
        var onOpenTrips = composer.G()
        if (tripsChanged || onOpenTrips === empty) {
            onOpenTrips = NavActionLambda(navController, 1)
            composer.b0(onOpenTrips)
        }
        composer.p(false)
        // These casts hold only while each slot contains the lambda built above it; any other type
        // stored there would throw ClassCastException.
        HomeScreen(
            route,
            onOpenContacts as () -> Unit,
            onPlanTrip as (String) -> Unit,
            onBack,
            onOpenTrips as () -> Unit,
            null,
            composer,
            0
        )
    }
}
