// R8 name of androidx.customview.poolingcontainer's PoolingContainerListenerHolder, for the
// library copy in ui/util/UiHelpers only (compile-only): a = the listeners.
package B1

class a_2 {
  @JvmField
  val a: ArrayList<Any?> = ArrayList()
}
