/*
 * Exposes UiHelpers' forward arrow under a button-neutral name for Java callers.
 */
package continueicons

import androidx.compose.ui.graphics.vector.ImageVector
import ui.util.UiHelpers

/** The icon of a button that moves on: the forward arrow UiHelpers builds. */
object ContinueIcons {
    @JvmStatic
    fun continueIcon(): ImageVector = UiHelpers.getArrowForwardIcon()
}
