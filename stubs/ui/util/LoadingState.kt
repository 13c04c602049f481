// The global flag UiHelpers.isFeatureEnabled reads (the library it comes from is not identified);
// nothing sets it, so it stays off.
package ui.util

object LoadingState {
  @JvmField
  @Volatile
  var enabled: Boolean = false
}
