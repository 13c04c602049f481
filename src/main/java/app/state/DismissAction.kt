/*
 * Click handler that hides whatever the given Boolean state controls by writing false to it.
 */
package app.state

import androidx.compose.runtime.MutableState

/** A click that changes what [state] holds; [kind] 7 closes what the state shows (sets it false). */
class DismissAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
    }
}
