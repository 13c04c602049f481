package A0

/**
 * Stands for androidx.compose.ui.node.SemanticsModifierNode (R8 name A0.K0_2), as read by the
 * library copy in ui/util/UiHelpers.kt: c0() = shouldMergeDescendantSemantics. Compile-only.
 */
interface K0_2 {
    fun c0(): Boolean
}
