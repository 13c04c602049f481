/*
 * Exposes UiHelpers' forward arrow as a static call for the stage buttons' Java callers.
 */
package buttonicons

import androidx.compose.ui.graphics.vector.ImageVector
import ui.util.UiHelpers

/** The forward arrow of the stage buttons: UiHelpers' own. */
object ArrowIconHelper {
    @JvmStatic
    fun getArrowForwardIcon(): ImageVector = UiHelpers.getArrowForwardIcon()
}
