// Stands for androidx.compose.foundation.text.selection.SelectableInfo, as the library copy in
// ui/util/UiHelpers.kt reads it: b = rawStartHandleOffset, c = rawEndHandleOffset,
// d = rawPreviousHandleOffset, e = textLayoutResult (a J0.I_2); b(offset) = anchorForOffset.
// Compile-only: the real selection code keeps its own.
package J

abstract class o_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Any?) {
    abstract fun b(offset: Int): p_2
}
