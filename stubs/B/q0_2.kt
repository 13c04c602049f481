// Stands for an R8 outline holder (B.q0_2), no library class: d = a new PathBuilder moved to (x, y);
// g = an animation label, n and y = StringBuilder append chains of generated toString() methods.
package B

object q0_2 {
    @JvmStatic
    fun d(x: Float, y: Float): C2.f_2 {
        val path = C2.f_2(7)
        path.n(x, y)
        return path
    }

    /** the label of the index-th item: prefix then index, as "dot0" */
    @JvmStatic
    fun g(index: Int, prefix: String): String = prefix + index

    @JvmStatic
    fun n(first: String, second: String, builder: StringBuilder): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun y(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }
}
