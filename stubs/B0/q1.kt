package B0

/**
 * Stands for the PoolingContainerListener that AbstractComposeView installs (R8 name B0.q1), as read by
 * the library copy in ui/util/UiHelpers.kt (pooling container release): a = the view whose composition
 * it disposes. Compile-only: the real view installs its own listener.
 */
class q1(@JvmField val a: E0_2)
