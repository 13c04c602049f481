/*
 * Passes a count label such as "1 star" or "4 stars" to H0.s_2.d with the receiver.
 */
package app.ride3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class StarDescription(val starCount: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        H0.s_2.d(receiver, "$starCount star${if (starCount > 1) "s" else ""}")
    }
}
