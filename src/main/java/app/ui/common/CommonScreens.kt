/*
 * Gives screens one import for common pieces: each function here forwards its arguments unchanged
 * to a composable from another package and adds no layout or state of its own.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import ui.ErrorMessage
import ui.LoadingMessage

/** A whole-screen wait: a spinner over [text] ([LoadingMessage]). */
@Composable
fun LoadingScreen(text: String) {
    LoadingMessage(text)
}

/** A whole-screen failure: the [message] and "Try again", which calls [onRetry] ([ErrorMessage]). */
@Composable
fun ErrorScreen(message: String, onRetry: () -> Unit) {
    ErrorMessage(message, onRetry)
}

/** A labelled value with its [icon] and an optional [trailing] part: the app's info row, [app.ui.cards.InfoRow]. */
@Composable
fun InfoRow(
    icon: ImageVector,
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    // This wrapper calls its value what the cards' InfoRow calls text; arguments go by position,
    // so a reorder of either parameter list must be matched here.
    app.ui.cards.InfoRow(icon, label, value, modifier, trailing)
}

/** The app's primary button: [a.a_2.PrimaryButton]. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null) {
    a.a_2.PrimaryButton(text, onClick, modifier, icon)
}
