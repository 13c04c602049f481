/*
 * Exposes UiHelpers' call icon as a static call for Java callers.
 */
package buttonicons

import androidx.compose.ui.graphics.vector.ImageVector
import ui.util.UiHelpers

/** The icon the "Next" stage buttons show: UiHelpers' own. */
object CallIconHelper {
    @JvmStatic
    fun getCallIcon(): ImageVector = UiHelpers.getCallIcon()
}
