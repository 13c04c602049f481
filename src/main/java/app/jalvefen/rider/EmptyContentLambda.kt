/*
 * Row content that emits nothing. When the changed flags masked with 0x11 equal 16 and the
 * composer is skipping, it skips to the group end; otherwise it simply returns.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

class EmptyContentLambda(@JvmField val ignoredKind: Int) : Function3<RowScope, Composer, Int, Unit> {

  override fun invoke(content: RowScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    }
  }

  companion object {
    @JvmField val NO_OP_CONTENT = EmptyContentLambda(0)

    @JvmField val NO_OP_CONTENT_ALT = EmptyContentLambda(1)
  }
}
