// R8 names of Ktor client plugin internals, for the library copies in ui/util/UiHelpers and
// app/actions/ActionDispatcher only (the real Ktor client does their work; compile-only):
// w_2.a = HttpClient.plugin(key); O_2 = the HttpTimeout configuration (b connect, c socket, in ms).
package K5

import io.ktor.client.HttpClient

object w_2 {
  @JvmStatic
  fun a(client: HttpClient, key: Any?): Any? = error("Ktor internals: library copy only")
}

class O_2 {
  @JvmField var b: Long? = null
  @JvmField var c: Long? = null
}
