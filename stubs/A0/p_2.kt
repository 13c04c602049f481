package A0

/**
 * Stands for androidx.compose.ui.node.DelegatingNode (R8 name A0.p_2), as read by the library copy
 * in ui/util/UiHelpers.kt: x_3 = the head of its delegate chain. Compile-only.
 */
abstract class p_2 : c0.o_2() {
    var x_3: c0.o_2? = null
}
