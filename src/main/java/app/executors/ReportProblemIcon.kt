package app.executors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ReportProblem
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the safety panel's "Report a problem". */
fun reportProblemIcon(): ImageVector = Icons.Rounded.ReportProblem
