/*
 * Runs one of two row clicks, chosen by kind, on the two untyped arguments. The casts assume the
 * arguments match that kind.
 */
package app.common

import androidx.compose.runtime.MutableState
import app.model.RatingTag
import app.ride3.PostTripActions

/**
 * A click bound to its row: kind 6 toggles the tag [b] through the post-trip callbacks [a]; kind 7
 * makes the reason [a] the one held in the state [b].
 */
class BoundAction(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind but 6 takes the state path. An argument of the wrong type fails with
        // ClassCastException when the click happens, not when the action is built.
        when (kind) {
            6 -> (a as PostTripActions).toggleTag((b as RatingTag).name)
            else -> (b as MutableState<Any?>).value = a
        }
    }
}
