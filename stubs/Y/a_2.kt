// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (Y.a_2): constructed by the compiled-form
// code as (key, block, tracked). It holds a real ComposableLambda over an Adapt block, which wraps the composer
// before the project block runs; invoked from compiled-form code, it hands the real composer on.
package Y

import Q.Internals
import Q.q
import androidx.compose.runtime.Composer
import composables.ContentFunction
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

open class a_2 internal constructor(@JvmField val real: ComposableLambda, private val blockArity: Int) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    FunctionBase<Any?>, ContentFunction {

    constructor(key: Int, block: Any, tracked: Boolean) :
        this(composableLambdaInstance(key, tracked, Adapt.block(block)), Adapt.arity(block))

    /** Kotlin's `as FunctionN` asks this, so the check follows the block's own arity */
    override val arity: Int get() = blockArity

    override fun invoke(c: Any?, changed: Any?): Any? = real.invoke(q.unwrap(c as Composer), changed as Int)

    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? =
        real.invoke(p1, q.unwrap(c as Composer), changed as Int)

    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
        real.invoke(p1, p2, q.unwrap(c as Composer), changed as Int)

    /**
     * Two wrappers over one real lambda count as equal, which ComposableLambdaImpl, compared by
     * identity, would not do.
     */
    override fun equals(other: Any?): Boolean = other is a_2 && other.real === real

    override fun hashCode(): Int = System.identityHashCode(real)

    companion object {
        /** a remembered real lambda (Y.f_2.b) seen through this type */
        @JvmStatic fun of(real: ComposableLambda, block: Any): a_2 = a_2(real, Adapt.arity(block))
    }
}

/**
 * The blocks handed to the real ComposableLambda: each wraps the real composer for the project block. They are
 * data classes, equal when they hold the same project block, so that a remembered lambda's update() only
 * invalidates when the block really changed.
 */
object Adapt {
    data class Block2(val b: Any) : Function2<Composer, Int, Any?> {
        override fun invoke(c: Composer, changed: Int): Any? = Internals.invoke2(b, q.wrap(c), changed)
    }

    data class Block3(val b: Any) : Function3<Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = Internals.invoke3(b, p1, q.wrap(c), changed)
    }

    data class Block4(val b: Any) : Function4<Any?, Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
            Internals.invoke4(b, p1, p2, q.wrap(c), changed)
    }

    /** the parameter count of a project block, composer and $changed included */
    @JvmStatic
    fun arity(block: Any): Int = when (block) {
        is a_2 -> block.arity
        is FunctionBase<*> -> block.arity
        is ComposableLambda -> 2
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        else -> throw IllegalArgumentException("not a composable block: ${block.javaClass.name}")
    }

    @JvmStatic
    fun block(block: Any): Any = when {
        block is a_2 -> block.real
        block is ComposableLambda -> block
        else -> when (arity(block)) {
            // Only blocks with two to four parameters are taken, whereas the runtime's
            // ComposableLambda also takes more.
            2 -> Block2(block)
            3 -> Block3(block)
            4 -> Block4(block)
            else -> throw IllegalArgumentException("unsupported arity ${arity(block)}: ${block.javaClass.name}")
        }
    }
}
