package H0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Stands for androidx.compose.ui.semantics.SemanticsPropertyReceiver (R8 name H0.i_2): the same type. */
typealias i_2 = SemanticsPropertyReceiver
