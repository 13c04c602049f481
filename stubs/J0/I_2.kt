package J0

import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Stands for androidx.compose.ui.text.TextLayoutResult (R8 name J0.I_2), as read by the library copy
 * in ui/util/UiHelpers.kt (text selection): e = getLineForOffset, k = getWordBoundary (packed
 * range), a = getBidiRunDirection. Compile-only: the real library lays out its own text.
 */
abstract class I_2 {
    abstract fun e(offset: Int): Int
    abstract fun k(offset: Int): Long
    abstract fun a(offset: Int): ResolvedTextDirection
}
