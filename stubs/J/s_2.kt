// Stands for the lazy initialiser of the adjusted anchor in SelectionAdjustment's
// updateSelectionBoundary (library copy in ui/util/UiHelpers.kt). Compile-only: not reached.
package J

class s_2(
    @JvmField val info: o_2,
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val layout: C3.u_2,
    @JvmField val startLine: Lazy<*>,
) : Function0<p_2> {
    override fun invoke(): p_2 = throw UnsupportedOperationException("library copy: not reached")
}
