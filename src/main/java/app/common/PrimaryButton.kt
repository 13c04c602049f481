/*
 * Adapts a_2.PrimaryButton to a text, click, modifier, enabled, icon order, and moves icon ahead
 * of enabled when forwarding.
 */
package app.common

import a.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's primary button (a.a_2's), in the argument order the map picker's bottom calls it. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
) {
    // The click is wrapped so that whatever it returns is discarded.
    a_2.PrimaryButton(text, { onClick() }, modifier, icon, enabled)
}
