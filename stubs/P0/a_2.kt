package P0

import androidx.compose.ui.text.input.CommitTextCommand

/** Stands for androidx.compose.ui.text.input.CommitTextCommand (R8 name P0.a_2): the same type. */
typealias a_2 = CommitTextCommand
