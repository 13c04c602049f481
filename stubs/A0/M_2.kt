package A0

import androidx.compose.ui.semantics.SemanticsConfiguration

/**
 * Stands for androidx.compose.ui.node.LayoutNode (R8 name A0.M_2), as read by the library copy in
 * ui/util/UiHelpers.kt: H = its NodeChain (e = head), n() = collapsedSemantics. Compile-only: the
 * real library builds its own layout nodes.
 */
abstract class M_2 {
    /** The node chain of a layout node (androidx.compose.ui.node.NodeChain): e = head. */
    class NodeChain {
        var e: c0.o_2? = null
    }

    val H: NodeChain = NodeChain()

    abstract fun n(): SemanticsConfiguration?
}
