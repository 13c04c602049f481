// R8 name of Ktor's URLProtocol, for the library copy in ui/util/UiHelpers only: d = WS.
package S5

object C_2 {
  @JvmField val d: Any = io.ktor.http.URLProtocol.WS
}
