// Stands for ProvidableCompositionLocal (Q.d1_2), the declared type of the theme locals (N.Y_2.a, N.R1_2.a).
package Q

typealias d1_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
