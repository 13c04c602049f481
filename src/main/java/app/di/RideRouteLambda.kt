/*
 * Navigates to ride/ plus the given id. Index 0 uses NavOptionsLambda index 1 (single top only),
 * and any other index uses index 3, which also pops up to home.
 */
package app.di

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

class RideRouteLambda(
    val navController: NavHostController,
    val index: Int,
) : Function1<String, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: String) {
        when (index) {
            0 -> {
                val route = "ride/$p1"
                // The unchecked cast works because NavOptionsLambda returns Unit for indexes 1 and
                // 3, and generic function types are erased at runtime.
                navController.navigate(route, NavOptionsLambda(1) as (NavOptionsBuilder) -> Unit)
            }
            else -> {
                val route = "ride/$p1"
                navController.navigate(route, NavOptionsLambda(3) as (NavOptionsBuilder) -> Unit)
            }
        }
    }
}
