// Stands for SpringSpec (w.h0_2), as the compiled-form code casts a remembered spring(...).
package w

typealias h0_2 = androidx.compose.animation.core.SpringSpec<Float>
