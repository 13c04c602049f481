// A library default-value provider that SwitchFunction1 id 0 invokes (the library is not
// identified; compile-only: nothing sets it).
package defaults

object Defaults {
  lateinit var provider: () -> Any?
}
