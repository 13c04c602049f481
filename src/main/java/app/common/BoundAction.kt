package app.common

import androidx.compose.runtime.MutableState
import app.model.RatingTag
import app.ride3.PostTripActions

/**
 * A click bound to its two captured values; [kind] picks what it does: 6 toggles the rating tag
 * [second] through the post-trip actions [first]; 7 picks [first] as the value [second] holds (a
 * cancel reason in the reason list).
 */
class BoundAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            6 -> (first as PostTripActions).toggleTag((second as RatingTag).name)
            else -> (second as MutableState<Any?>).value = first
        }
    }
}
