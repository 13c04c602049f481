package B0

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** Stands for androidx.compose.ui.platform.InspectableValueKt (R8 name B0.r_2): q_2 = NoInspectorInfo. */
object r_2 {
    @JvmField
    val q_2: (InspectorInfo) -> Unit = NoInspectorInfo
}
