package V0

import androidx.compose.ui.unit.LayoutDirection

/** Stands for androidx.compose.ui.unit.LayoutDirection (R8 name V0.k): the same type. */
typealias k = LayoutDirection
