// Stands for androidx.compose.animation.core.Animatable (w.d_2), as the compiled-form code casts it.
package w

typealias d_2 = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
