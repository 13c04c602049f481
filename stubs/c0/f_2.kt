package c0

import androidx.compose.ui.Alignment

/** Stands for androidx.compose.ui.Alignment.Horizontal (R8 name c0.f_2): the same type. */
typealias f_2 = Alignment.Horizontal
