// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl as the request flow's lambda tables
// construct it, (key, block, tracked): the Y.a_2 adapter.
package composable

class ContentFunction(key: Int, block: Any, tracked: Boolean) : Y.a_2(key, block, tracked)
