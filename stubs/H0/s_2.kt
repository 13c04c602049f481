package H0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (R8 name H0.s_2): d = contentDescription's setter. */
object s_2 {
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
