package app.emergency

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the ride's cancel dialog. */
object CancelDialogButtons {
    /** The confirm button of the cancel-reason dialog (app/ui/ScreenContentLambda index 4, confirmCancel). */
    val cancelLabel: @Composable RowScope.() -> Unit = { Text("Cancel ride") }
}
