/*
 * Draws the screen's full-width main button, with a spinner or an optional icon in front of the
 * label.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The screen's main action; while [loading] it shows a spinner and takes no clicks. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, icon: ImageVector? = null, loading: Boolean = false) {
    // While loading is true the Button is disabled, so it ignores clicks until loading ends.
    Button(onClick, Modifier.fillMaxWidth(), enabled = !loading) {
        if (loading) {
            // The spinner takes the button's content colour and the icon's 18 dp size, so the
            // label keeps its place between states.
            CircularProgressIndicator(Modifier.size(18.dp), LocalContentColor.current, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        } else if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text)
    }
}
