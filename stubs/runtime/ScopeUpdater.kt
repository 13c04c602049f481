// Stands for androidx.compose.runtime.ScopeUpdateScope (the RecomposeScopeImpl endRestartGroup() returns),
// as the theme code uses it: it stores the restart block in the field updateBlock (like Q.s_2.d). The
// scope's update block reads that field when the runtime restarts the group, and runs it with the
// composer wrapped, as every entry into compiled-form code does.
package runtime

import Q.Internals
import Q.q
import androidx.compose.runtime.ScopeUpdateScope

class ScopeUpdater(private val scope: ScopeUpdateScope) : ScopeUpdateScope by scope {
    @JvmField
    var updateBlock: Any? = null

    init {
        scope.updateScope { c, changed -> Internals.invoke2(updateBlock, q.wrap(c), changed) }
    }
}
