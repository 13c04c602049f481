/*
 * Gives Java callers Material's rounded Close vector through a static call for the cancel-request
 * button.
 */
package cancelicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the cancel-request button. */
object CancelIcons {
    @JvmStatic
    fun cancelIcon(): ImageVector = Icons.Rounded.Close
}
