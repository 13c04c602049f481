package H0

import androidx.compose.ui.semantics.Role

/**
 * Stands for the boxing constructor of androidx.compose.ui.semantics.Role (R8 name H0.f_2, the boxed
 * class): the real Role whose value that is (3 = RadioButton).
 */
fun f_2(value: Int): Role = when (value) {
    // Values outside 0 to 6 throw IllegalArgumentException; the real boxed Role keeps any Int.
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> throw IllegalArgumentException("no Role with value $value")
}
