package app.ride

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The home top bar's account menu in the form HomeScreenContent calls it: the menu's open flag as a
 * value with its setter, the account label, then the contacts and sign-out actions. It is
 * app.safety.ContactsSectionContent kind 2, whose open flag is a MutableState.
 */
@Composable
fun AccountMenu(
    menuOpen: Boolean,
    setMenuOpen: (Boolean) -> Unit,
    accountLabel: String,
    onAccount: () -> Unit,
    onSignOut: () -> Unit,
) {
    app.safety.ContactsSectionContent(MenuOpenFlag(menuOpen, setMenuOpen), accountLabel, onSignOut, onAccount)(Unit)
}

/** The caller's open flag as a MutableState: reads give the value it was composed with, writes go to its setter. */
private class MenuOpenFlag(private val open: Boolean, private val set: (Boolean) -> Unit) : MutableState<Boolean> {
    override var value: Boolean
        get() = open
        set(value) = set(value)

    override fun component1() = open

    override fun component2() = set
}
