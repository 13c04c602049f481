package A0

/**
 * Stands for androidx.compose.ui.node.DelegatableNodeKt (R8 name A0.o_2, merged), as called by the
 * library copies in ui/util/UiHelpers.kt and app/actions/ActionDispatcher.kt: b(stack) = pop of the
 * node search stack, g(node) = requireOwner. Compile-only: the real library walks its own nodes.
 */
object o_2 {
    /**
     * Both functions always throw here; the library's versions return a result.
     */
    @JvmStatic
    fun b(stack: S.d_2?): c0.o_2? =
        throw UnsupportedOperationException("library copy: the real node search does this")

    @JvmStatic
    fun g(node: c0.o_2): Any = throw UnsupportedOperationException("library copy: the real node owner does this")
}
