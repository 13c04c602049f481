// Stands for androidx.compose.runtime.internal.ComposableLambda as the theme code names it
// (`composables.ContentFunction`): the type of a content lambda made by ComposableLambdas.create. The
// lambdas themselves are Y.a_2 (the ComposableLambdaImpl adapter), which implements this type.
package composables

interface ContentFunction : Function<Any?>
