// Stands for androidx.compose.foundation.text.selection.SelectionLayout (SingleSelectionLayout), as the
// library copy in ui/util/UiHelpers.kt reads it: h() = crossStatus, k = isStartHandle, m = currentInfo.
// Compile-only: the real selection code keeps its own layout.
package C3

abstract class u_2(@JvmField val k: Boolean, @JvmField val m: Any?) {
    abstract fun h(): J.l_2
}
