// Stands for PersistentCompositionLocalMap (Q.p0_2), the type of Q.q.m() (currentCompositionLocalMap).
package Q

typealias p0_2 = androidx.compose.runtime.CompositionLocalMap
