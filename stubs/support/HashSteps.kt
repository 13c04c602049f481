// Stands for an R8 outline (no library class) of one step of a data class hashCode over a Color field:
// (hash + color.hashCode()) * factor.
package support

object HashSteps {
    @JvmStatic
    fun hashStep(hash: Int, factor: Int, color: Long): Int = (hash + color.toULong().hashCode()) * factor
}
