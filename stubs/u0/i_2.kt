package u0

import androidx.compose.ui.input.pointer.PointerEventPass

/** Stands for androidx.compose.ui.input.pointer.PointerEventPass (R8 name u0.i_2): the same type. */
typealias i_2 = PointerEventPass
