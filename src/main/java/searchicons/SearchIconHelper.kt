/*
 * Returns whatever n3.e_2.C() gives, under a static getter that Java can call.
 */
package searchicons

import androidx.compose.ui.graphics.vector.ImageVector

/** The search icon, as the request flow names its getter. */
object SearchIconHelper {
    @JvmStatic
    fun getSearchIcon(): ImageVector = n3.e_2.C()
}
