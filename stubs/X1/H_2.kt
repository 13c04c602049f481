// R8 name of Coil's ImageLoader.Builder, for the library copy in ui/util/UiHelpers only (Coil is not
// part of this build; compile-only): v = its component registry builder (a = add).
package X1

import android.content.Context

class H_2(val context: Context) {
  @JvmField val v = Components()

  class Components {
    val factories = ArrayList<Any?>()

    fun a(factory: Any?) {
      factories.add(factory)
    }
  }
}
