// Stands for the command lambda inside TextFieldKeyInput.process (library copy in
// app/actions/ActionDispatcher.kt), applied to a J.S_2 prepared selection. Compile-only: not reached.
package F

import kotlin.jvm.internal.Ref

class r0_2(
    @JvmField val command: s0_2.Command,
    @JvmField val input: s0_2,
    @JvmField val consumed: Ref.BooleanRef,
) : Function1<J.S_2, Unit> {
    override fun invoke(selection: J.S_2): Unit = throw UnsupportedOperationException("library copy: not reached")
}
