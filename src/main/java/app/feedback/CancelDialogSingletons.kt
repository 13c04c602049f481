package app.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The cancel-reason dialog's fixed contents. */
object CancelDialogSingletons {
    /** the text button that closes the dialog and keeps the ride */
    val keepRideLabel: @Composable RowScope.() -> Unit = { Text("Keep ride") }
}
