// Stands for androidx.compose.runtime.internal.ComposableLambdaKt under the theme code's name:
// create(key, block, composer) = rememberComposableLambda(key, true, block), handed on to Y.f_2.b.
package composables

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): Y.a_2 = Y.f_2.b(key, block, composer)
}
