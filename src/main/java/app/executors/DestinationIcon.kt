/*
 * Gives the destination row the rounded flag vector.
 */
package app.executors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.ui.graphics.vector.ImageVector

/** The destination row's icon. */
object DestinationIcon {
    @JvmStatic
    fun destinationIcon(): ImageVector = Icons.Rounded.Flag
}
