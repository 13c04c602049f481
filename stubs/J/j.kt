// Stands for androidx.compose.foundation.text.selection.BoundaryFunction: a(info, offset) = the packed
// boundary range. Compile-only (library copy in ui/util/UiHelpers.kt).
package J

fun interface j {
    fun a(offset: Int, info: o_2): Long
}
