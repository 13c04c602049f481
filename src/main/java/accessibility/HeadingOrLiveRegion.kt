/*
 * Applies one of two semantics to a Compose node, chosen by the constructor's kind: 25 marks it as
 * a heading, and every other value, not only 26, sets a polite live region.
 */
package accessibility

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion

/** Semantics blocks; kind 25 marks a section title as a heading, kind 26 makes the offline banner a polite live region. */
class HeadingOrLiveRegion(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            25 -> receiver.heading()
            else -> receiver.liveRegion = LiveRegionMode.Polite
        }
    }
}
