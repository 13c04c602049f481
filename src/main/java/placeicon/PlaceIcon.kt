/*
 * Returns the rounded Material place icon; @JvmStatic lets Java call image() on the class
 * directly.
 */
package placeicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** The place icon of the destination fields. */
object PlaceIcon {
    @JvmStatic
    fun image(): ImageVector = Icons.Rounded.Place
}
