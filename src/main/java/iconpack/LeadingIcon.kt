/*
 * Gives Java callers the search field's leading icon through a static call.
 */
package iconpack

import androidx.compose.ui.graphics.vector.ImageVector

/** The search field's leading icon: the search icon. */
object LeadingIcon {
    @JvmStatic
    fun image(): ImageVector = n3.e_2.C()
}
