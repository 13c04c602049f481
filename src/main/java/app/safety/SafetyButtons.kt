package app.safety

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Button labels of the ride's SOS parts (app/ui/ScreenContentLambda indexes 5 and 6, TagAndSafetyContent). */
object SafetyButtons {
    /** The panel's SOS button, which opens the confirmation. */
    @JvmField
    val actionLabel: @Composable RowScope.() -> Unit = { SafetyActionContent.sendSosButton() }

    /** The confirmation's send button (confirmSos). */
    @JvmField
    val confirmSosLabel: @Composable RowScope.() -> Unit = { SafetyActionContent.sendSosButton() }

    /** Closes the SOS result (dismissSos). */
    @JvmField
    val dismissSosLabel: @Composable RowScope.() -> Unit = { SafetyActionContent.closeDialogButton() }
}
