// Stands for the lazy initialiser of the start handle's line in SelectionAdjustment's
// updateSelectionBoundary (library copy in ui/util/UiHelpers.kt). Compile-only: not reached.
package J

class t_2(@JvmField val offset: Int, @JvmField val info: o_2) : Function0<Int> {
    override fun invoke(): Int = throw UnsupportedOperationException("library copy: not reached")
}
