package J0

import androidx.compose.ui.text.TextStyle

/** Stands for androidx.compose.ui.text.TextStyle (R8 name J0.L): the same type. */
typealias L = TextStyle
