package app.common

import androidx.compose.runtime.Composable
import app.jalvefen.rider.StatusLevel

/** A form's error line; nothing while [message] is null. */
@Composable
fun StatusMessage(message: String?) {
    if (message != null) {
        a.a_2.StatusBanner(message, level = StatusLevel.Danger)
    }
}
