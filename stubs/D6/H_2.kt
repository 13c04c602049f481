// R8 name of kotlinx.coroutines' CoroutineScope.
package D6

typealias H_2 = kotlinx.coroutines.CoroutineScope
