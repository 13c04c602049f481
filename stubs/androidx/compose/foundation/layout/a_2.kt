// Stands for androidx.compose.foundation.layout.BoxScopeInstance: a = the instance; a(alignment) =
// Modifier.align(alignment), R8-specialised with the receiver Modifier removed.
package androidx.compose.foundation.layout

import B.Conv
import B.Internals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class a_2 private constructor() {
    fun a(alignment: Alignment): c0.p_2 = Conv.wrap(Internals.align(Modifier, alignment))

    companion object {
        @JvmField val a = a_2()
    }
}
