/*
 * Gives Java callers Material's rounded EditNote vector through a static call for the describe
 * option.
 */
package describeicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.EditNote
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of "Describe it in words". */
object DescribeIconHelper {
    @JvmStatic
    fun getDescribeIcon(): ImageVector = Icons.Rounded.EditNote
}
