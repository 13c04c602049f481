// Stands for the runtime's RecomposeScopeImplKt.updateChangedFlags under the cleaned-up name the request
// flow's compiled-form Java uses; handed on to Q.e_2.
package compose

object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = Q.e_2.F(flags)
}
