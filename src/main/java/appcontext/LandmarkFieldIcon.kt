/*
 * Gives Java callers the landmark field's pin through a static call, returning Material's rounded
 * LocationOn vector each time.
 */
package appcontext

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** The location pin icon of the landmark field. */
object LandmarkFieldIcon {
    @JvmStatic
    fun locationIcon(): ImageVector = Icons.Rounded.LocationOn
}
