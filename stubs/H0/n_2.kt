package H0

import androidx.compose.ui.semantics.SemanticsConfiguration

/**
 * Stands for androidx.compose.ui.semantics.SemanticsNode (R8 name H0.n_2), built by the library copy
 * in ui/util/UiHelpers.kt as SemanticsNode(outerSemanticsNode, mergingEnabled, layoutNode,
 * unmergedConfig). Compile-only: the real library builds its own semantics tree.
 */
class n_2(
    val outerSemanticsNode: c0.o_2,
    val mergingEnabled: Boolean,
    val layoutNode: A0.M_2,
    val unmergedConfig: SemanticsConfiguration,
)
