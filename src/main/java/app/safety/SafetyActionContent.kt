/*
 * Renders a fixed piece of safety-screen UI chosen by an integer index. The companion's named
 * instances pin each index to its role, so callers use those rather than raw numbers. Indices 1
 * and 7, and any unknown index, show "Close"; 3 and 6 both show "Cancel".
 */
package app.safety

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.executors.reportProblemIcon
import app.passenger.remote.EmptyContactsMessage

/** Button and card contents used on the safety screens, chosen by [index]. */
class SafetyActionContent(val index: Int) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // A null contentDescription marks the icon as decorative for accessibility; the
                // text beside it names the action.
                Icon(reportProblemIcon(), contentDescription = null)
                Text("  Report a problem")
            }
            1 -> Text("Close")
            2 -> Text("Send")
            3 -> Text("Cancel")
            4 -> EmptyContactsMessage()
            // Only the SOS label uses the theme's error colour.
            5 -> Text("Send SOS", color = MaterialTheme.colorScheme.error)
            6 -> Text("Cancel")
            else -> Text("Close")
        }
    }

    companion object {
        val reportProblemButton: SafetyActionContent = SafetyActionContent(0)
        val closeButton: SafetyActionContent = SafetyActionContent(1)
        val sendButton: SafetyActionContent = SafetyActionContent(2)
        val cancelButton: SafetyActionContent = SafetyActionContent(3)
        val emptyContactsMessage: SafetyActionContent = SafetyActionContent(4)
        val sendSosButton: SafetyActionContent = SafetyActionContent(5)
        val cancelDialogButton: SafetyActionContent = SafetyActionContent(6)
        val closeDialogButton: SafetyActionContent = SafetyActionContent(7)
    }
}
