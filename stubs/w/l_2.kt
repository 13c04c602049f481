// Stands for FiniteAnimationSpec (w.l_2), the declared type of a tween(...) the compiled-form code keeps.
package w

typealias l_2 = androidx.compose.animation.core.FiniteAnimationSpec<Float>
