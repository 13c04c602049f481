// R8 name of Ktor's HttpStatement, for the library copy in ui/util/UiHelpers only (compile-only):
// c() = fetchStreamingResponse, a(response) = cleanup.
package P5

import io.ktor.client.HttpClient

class j(val builder: O5.d_2, val client: HttpClient) {
  /**
   * Always throws here; a does nothing.
   */
  suspend fun c(): F5.c_2.Response = error("Ktor internals: library copy only")

  suspend fun a(response: F5.c_2.Response) {}
}
