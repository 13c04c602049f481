/*
 * Gives the search field's clear button Material's rounded Close vector through a static call.
 */
package clearicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The "Clear search" icon. */
object ClearIcon {
    @JvmStatic
    fun image(): ImageVector = Icons.Rounded.Close
}
