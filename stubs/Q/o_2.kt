// Stands for CompositionContext (Q.o_2): the parent composition handed to a ComposeView or a map composition.
package Q

typealias o_2 = androidx.compose.runtime.CompositionContext
