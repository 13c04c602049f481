/*
 * Gives the rounded cloud-off Material icon as the offline banner's icon.
 */
package offlineicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CloudOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The offline banner's icon. */
object OfflineIcons {
    fun offlineIcon(): ImageVector = Icons.Rounded.CloudOff
}
