/*
 * Holds fixed Text lambdas for update buttons in a row scope; their wording matches the labels
 * UpdateStatusContent builds inline, so a wording change belongs in both places.
 */
package app.updates

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels of the other generation of the update UI, worded as the update card words them. */
object UpdateButtonLabels {
    val ready: @Composable RowScope.() -> Unit = { Text("Update now") }
    val installPermission: @Composable RowScope.() -> Unit = { Text("Allow installs from JalveFen") }
    val installed: @Composable RowScope.() -> Unit = { Text("Install") }
    val error: @Composable RowScope.() -> Unit = { Text("Try again") }
}

/**
 * Kept apart from UpdateButtonLabels; its label matches the "Later" button of UpdateCard.
 */
object UpdateButtons {
    /** The put-off button of the update summary (app/ui/ScreenContentLambda index 8). */
    val actionLabel: @Composable RowScope.() -> Unit = { Text("Later") }
}
