package appcontext

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** An R8 merged static holder of the app: the location pin icon of the landmark field. */
object LandmarkFieldIcon {
    @JvmStatic
    fun locationIcon(): ImageVector = Icons.Rounded.LocationOn
}
