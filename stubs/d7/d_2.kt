// Stands for the R8 merged static holder d7.d_2 (libraries and the app):
//  - q, r = material-icons getters; d, f = icon cache fields of the code that builds its own icons;
//  - F = the app's message for a failed request, merged here from UiHelpers.getUserMessage (which
//    RideViewModel's twin ProfileViewModel calls by that name).
package d7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Call
import androidx.compose.ui.graphics.vector.ImageVector
import ui.util.UiHelpers

object d_2 {
    /** cache of the key icon of the trip pin card */
    @JvmField var d: ImageVector? = null

    /** cache of the report-problem icon of the trip check */
    @JvmField var f: ImageVector? = null

    /** go on: the end of a row that opens more */
    @JvmStatic
    fun q(): ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight

    /** call */
    @JvmStatic
    fun r(): ImageVector = Icons.Rounded.Call

    @JvmStatic
    fun F(error: Throwable): String = UiHelpers.getUserMessage(error)
}
