// Stands for androidx.compose.animation.core.RepeatMode (w.T_2).
package w

typealias T_2 = androidx.compose.animation.core.RepeatMode
