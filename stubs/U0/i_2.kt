package U0

import androidx.compose.ui.text.style.TextAlign

/**
 * Stands for the boxing constructor of androidx.compose.ui.text.style.TextAlign (R8 name U0.i_2, the
 * boxed class): the real TextAlign whose value that is (3 = Center, 5 = Start, 6 = End).
 */
fun i_2(value: Int): TextAlign = when (value) {
    // Values outside 1 to 6 come back as Unspecified, whereas boxing a real TextAlign keeps any
    // Int.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
