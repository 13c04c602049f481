// Stands for androidx.compose.foundation.text.selection.Selection(start, end, handlesCrossed).
// Compile-only (library copy in ui/util/UiHelpers.kt).
package J

class q(@JvmField val a: p_2, @JvmField val b: p_2, @JvmField val c: Boolean)
