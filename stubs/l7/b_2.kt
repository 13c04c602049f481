// Stands for the R8 merged static holder l7.b_2: A, D, F, G = material-icons getters.
package l7

import a.BuiltIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Star
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** done: a completed trip */
    @JvmStatic
    fun A(): ImageVector = Icons.Rounded.CheckCircle

    /** health places */
    @JvmStatic
    fun D(): ImageVector = BuiltIcons.medical

    /** where to: start a request */
    @JvmStatic
    fun F(): ImageVector = Icons.Rounded.Search

    /** a rating */
    @JvmStatic
    fun G(): ImageVector = Icons.Rounded.Star
}
