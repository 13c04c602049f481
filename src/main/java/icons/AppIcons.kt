/*
 * Builds the download arrow once on first use and serves Material's EditLocationAlt for
 * AdjustOnMap.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.rounded.EditLocationAlt
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icons, built once on first use. */
object AppIcons {
    private val download: ImageVector by lazy {
        // Drawn on materialIcon's 24 by 24 grid: the shaft spans x 9 to 15 from y 3 to 9, the head
        // widens to x 5 and 19 and meets at (12, 16), and the tray is a bar from x 5 to 19 between
        // y 18 and 20.
        materialIcon(name = "AppIcons.Download") {
            materialPath {
                // An arrow down onto a tray.
                moveTo(19f, 9f)
                horizontalLineTo(15f)
                verticalLineTo(3f)
                horizontalLineTo(9f)
                verticalLineTo(9f)
                horizontalLineTo(5f)
                lineTo(12f, 16f)
                close()
                moveTo(5f, 18f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(14f)
                verticalLineToRelative(-2f)
                close()
            }
        }
    }

    fun download(): ImageVector = download

    /** "Adjust on the map": the pin being edited. */
    val AdjustOnMap: ImageVector get() = Icons.Rounded.EditLocationAlt
}
