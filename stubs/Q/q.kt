// Stands for androidx.compose.runtime.ComposerImpl as R8 renamed it (Q.q): the compiled-form code calls the
// devirtualised, renamed members below. It wraps the real Composer and hands every call on to it; the plain
// Composer members come from the Java base ComposerDelegate (Composer is sealed, see there). It is also the
// Composer under the cleaned-up names runtime.ComposerState and compose.Composer.
@file:OptIn(InternalComposeApi::class)

package Q

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import runtime.ComposerState

class q(real: Composer) : ComposerDelegate(real), ComposerState, compose.Composer {
    /** applier */
    val a: Applier<*> get() = real.applier
    /** inserting */
    val O: Boolean get() = real.inserting
    /** compoundKeyHash */
    val P: Int get() = real.compoundKeyHash

    /** skipping */
    fun x(): Boolean = real.skipping
    fun L() = real.skipToGroupEnd()
    fun R(key: Int) = real.startReplaceGroup(key)
    /** the private end(isNode): a group end, or the end of the node opened by V()/P() */
    fun p(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()
    fun T(key: Int): q {
        real.startRestartGroup(key)
        return this
    }
    /**
     * This returns an s_2 rather than the runtime's scope. Setting its d is what registers the
     * restart block, and the composer is wrapped on every restart.
     */
    fun r(): s_2? = real.endRestartGroup()?.let { s_2(it) }
    fun N() = real.startDefaults()
    fun q() = real.endDefaults()
    fun w(): Boolean = real.defaultsInvalid

    /** rememberedValue; the library's Empty sentinel comes back as [m_2.a], the one the code compares with */
    fun G(): Any? {
        // ComposerImpl hands back Composer.Empty for an unfilled slot, but this gives m_2.a
        // instead, so a check against Composer.Empty never matches here.
        val value = real.rememberedValue()
        return if (value === Composer.Empty) m_2.a else value
    }
    fun b0(value: Any?) = real.updateRememberedValue(value)

    fun f(value: Any?): Boolean = real.changed(value)
    fun h(value: Any?): Boolean = real.changedInstance(value)
    fun d(value: Int): Boolean = real.changed(value)
    fun e(value: Long): Boolean = real.changed(value)
    fun g(value: Boolean): Boolean = real.changed(value)
    fun c(value: Float): Boolean = real.changed(value)

    @Suppress("UNCHECKED_CAST")
    fun k(local: CompositionLocal<*>): Any? = real.consume(local as CompositionLocal<Any?>)
    fun m(): CompositionLocalMap = real.currentCompositionLocalMap

    fun P() = real.startNode()
    fun V() = real.startReusableNode()
    fun l(factory: Function0<*>) = real.createNode(factory)
    fun e0() = real.useNode()

    companion object {
        /** real Compose → compiled-form code */
        @JvmStatic fun wrap(c: Composer): q = c as? q ?: q(c)

        /** compiled-form code → real Compose */
        @JvmStatic fun unwrap(c: Composer): Composer = (c as? q)?.real ?: c
    }
}

/**
 * Stands for RecomposeScopeImpl as endRestartGroup() hands it to the compiled-form code, which sets the
 * restart block into `d` directly. The block gets the composer wrapped, as every entry into that code does.
 */
class s_2(private val scope: ScopeUpdateScope) {
    var d: Any? = null
        set(block) {
            field = block
            scope.updateScope { c, changed -> Internals.invoke2(block, q.wrap(c), changed) }
        }
}
