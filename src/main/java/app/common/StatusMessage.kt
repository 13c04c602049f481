/*
 * Shows a form's error line by handing the message to ErrorBanner.
 */
package app.common

import androidx.compose.runtime.Composable
import ui.components.ErrorBanner

/** A form's error line; nothing while [message] is null. */
@Composable
fun StatusMessage(message: String?) {
    ErrorBanner(message)
}
