package c0

/**
 * Stands for androidx.compose.ui.Modifier.Node (R8 name c0.o_2), as read by the library copy in
 * ui/util/UiHelpers.kt (semantics node search): l = kindSet, m = aggregateChildKindSet,
 * o = child, j_2 = node. Compile-only: the real library keeps its own nodes.
 */
abstract class o_2 {
    var l: Int = 0
    var m: Int = 0
    var o: o_2? = null
    val j_2: o_2 get() = this
}
