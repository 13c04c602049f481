/*
 * Wraps a screen handler as the one-argument function a keyboard action expects; each invocation
 * calls handler exactly once.
 */
package app.lambdas

/**
 * The IME action of a text field (KeyboardActions' onDone, a KeyboardActionScope.() -> Unit): runs the
 * screen's [handler]. [fieldId] tells the fields apart: 1 is the phone field (send the code), 2 the code
 * field (verify it); both hand on to their handler the same way.
 */
class KeyboardDoneAction(
    @JvmField val handler: () -> Unit,
    @JvmField val fieldId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        handler()
    }
}
