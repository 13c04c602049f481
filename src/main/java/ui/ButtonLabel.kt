/*
 * Emits a button's content as siblings: an 18 dp spinner or icon, an 8 dp gap, then the label, all
 * in one colour. It has no Row of its own, so the enclosing button lays these out.
 */
package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A button's content in [color]: a spinner while [loading], else the [icon], then the [label]. */
@Composable
fun ButtonLabel(label: String, icon: ImageVector, loading: Boolean, color: Color) {
    // The spinner and the icon are both 18 dp, so switching loading on or off doesn't shift the
    // label.
    if (loading) {
        CircularProgressIndicator(Modifier.size(18.dp), color = color, strokeWidth = 2.dp)
    } else {
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(18.dp))
    }
    Spacer(Modifier.width(8.dp))
    Text(label, color = color)
}
