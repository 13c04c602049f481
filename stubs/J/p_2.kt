// Stands for androidx.compose.foundation.text.selection.Selection.AnchorInfo(direction, offset,
// selectableId), as the library copy in ui/util/UiHelpers.kt reads it: b = offset, c = selectableId.
// Compile-only: the real selection code keeps its own anchors.
package J

class p_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Long)
