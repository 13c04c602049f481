/*
 * Turns an index into one navigation step on a NavHostController.
 */
package app.di

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavActionLambda(
    val navController: NavHostController,
    val index: Int,
) : Function0<Unit> {

    /**
     * 0 opens contacts and 1 the request screen, both single-top; any other index goes back one
     * screen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Index 3, which RequestComposable uses, pops the back stack. The Boolean that
        // popBackStack returns is ignored.
        when (index) {
            // The options lambdas are cast unchecked, so a wrong type would fail only inside
            // navigate.
            0 -> navController.navigate("contacts", NavOptionsLambda(0) as (NavOptionsBuilder) -> Unit)
            1 -> navController.navigate("request", NavOptionsLambda(2) as (NavOptionsBuilder) -> Unit)
            else -> navController.popBackStack()
        }
    }
}
