/*
 * Renders, by index, the emergency contacts screen, the ride screen, or a single text call.
 * Indexes 0 and 1 keep a back callback across runs in the value from composer.G(). That callback
 * is rebuilt only when composer.h(navController) returns true or the value is identical to
 * Q.m_2.a. Contacts uses NavActionLambda index 2 and the ride screen uses index 4.
 */
package app.di

import N.M1_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import app.data.EmergencyContactsScreen
import app.ride.RideScreen
import kotlin.jvm.functions.Function4

/**
 * For indexes 0 and 1, captured is a NavHostController; for any other index it is cast to TextStyle and p2
 * must be the String to show.
 */
class ScreenComposable(
    val captured: Any,
    val index: Int,
) : Function4<AnimatedContentScope, Any, Q.q, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedContentScope, p2: Any, composer: Q.q, p4: Int) {
        when (index) {
            0 -> {
                composer.R(-1715160051)
                val navController = captured as NavHostController
                val changed = composer.h(navController)
                var onBack = composer.G()
                if (changed || onBack === Q.m_2.a) {
                    onBack = NavActionLambda(navController, 2)
                    composer.b0(onBack)
                }
                composer.p(false)
                EmergencyContactsScreen(onBack as () -> Unit, null, composer, 0)
            }
            1 -> {
                composer.R(-1715140154)
                val navController = captured as NavHostController
                val changed = composer.h(navController)
                var onBack = composer.G()
                if (changed || onBack === Q.m_2.a) {
                    onBack = NavActionLambda(navController, 4)
                    composer.b0(onBack)
                }
                composer.p(false)
                // p2 is not read in this branch; RideScreen receives only the back callback plus
                // two nulls.
                RideScreen(onBack as () -> Unit, null, null, composer, 0)
            }
            else -> {
                // p2 must be a String here or the cast throws ClassCastException, and p1 is
                // unused.
                val text = p2 as String
                // The expression p4 shr 3 and 0xe moves bits 4 to 6 of p4 down to bits 1 to 3. For
                // example, p4 = 0x70 gives 0xe.
                M1_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    captured as TextStyle,
                    composer,
                    p4 shr 3 and 0xe,
                    0,
                    65534
                )
            }
        }
    }
}
