package app.safety

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Field labels of the safety forms. */
object SafetyLabels {
    /** The incident report's text field. */
    val reportText: @Composable () -> Unit = { Text("What happened?") }
}
