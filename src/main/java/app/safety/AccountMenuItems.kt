/*
 * A ColumnScope composable that builds a RideScreenLambda of kind 1 from the two callbacks and the
 * menu state, then invokes it at once with this scope, the current composer and 0.
 */
package app.safety

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.jalvefen.rider.RideScreenLambda

/**
 * The account menu's rows (app.jalvefen.rider.RideScreenLambda kind 1): "Emergency contacts" runs
 * [onAccount], "Sign out" runs [onSignOut]; either closes the menu first.
 */
@Composable
fun ColumnScope.AccountMenuItems(onSignOut: () -> Unit, onAccount: () -> Unit, menuOpen: MutableState<Boolean>) {
    RideScreenLambda(onAccount, onSignOut, menuOpen, 1).invoke(this, currentComposer, 0)
}
