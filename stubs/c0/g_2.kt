package c0

import androidx.compose.ui.Alignment

/** Stands for androidx.compose.ui.Alignment.Vertical (R8 name c0.g_2): the same type. */
typealias g_2 = Alignment.Vertical
