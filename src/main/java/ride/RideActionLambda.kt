/*
 * Pairs an action with a shown-flag so that one click both closes its container and runs the
 * action. kind is stored but does not change what invoke does.
 */
package ride

import androidx.compose.runtime.MutableState

/**
 * A click that first closes what it was shown in, then runs its action: kind 0 and 1 are the
 * account menu's rows (the menu's open flag is cleared), kind 2 the cancel-request button (its flag
 * is cleared the same way).
 */
class RideActionLambda(
    private val action: Any,
    private val shown: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * The container is closed first, so it stays closed even when the action throws. Both casts
     * are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (shown as MutableState<Boolean>).value = false
        (action as () -> Any?).invoke()
    }
}
