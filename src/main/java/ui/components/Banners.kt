/*
 * Form-level wrappers over a_2. ErrorBanner and InfoText both draw a_2.StatusBanner, at danger
 * level or at a chosen level. PrimaryButton passes loading on to a_2.PrimaryButton.
 */
package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.jalvefen.rider.StatusLevel

/** An error line; nothing while [message] is null. */
@Composable
fun ErrorBanner(message: String?) {
    // A null message emits nothing, so the banner takes no space.
    if (message != null) {
        a.a_2.StatusBanner(message, level = StatusLevel.Danger)
    }
}

/** A short explanation in a tinted box of the given [level]. */
@Composable
fun InfoText(text: String, icon: ImageVector? = null, level: StatusLevel = StatusLevel.Neutral) {
    a.a_2.StatusBanner(text, level = level, icon = icon)
}

/** The form's main action; while [loading] it shows progress and takes no clicks. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, loading: Boolean = false, icon: ImageVector? = null) {
    a.a_2.PrimaryButton(text, onClick, modifier, icon, loading = loading)
}
