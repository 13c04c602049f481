// R8 names of Ktor client call internals, for the library copy in ui/util/UiHelpers only (the real
// Ktor client does their work; compile-only): c_2 = HttpClientCall (j client, d() request,
// e() response whose d() is the body channel; b(typeInfo) = body), Response = HttpResponse
// (c() its call), f_2 = SavedHttpCall.
package F5

import io.ktor.client.HttpClient
import io.ktor.utils.io.ByteReadChannel

abstract class c_2 {
  @JvmField var j: HttpClient? = null

  abstract fun d(): Any?

  abstract fun e(): Response

  abstract suspend fun b(typeInfo: b6.a_2): Any?

  abstract class Response {
    abstract fun c(): c_2

    abstract fun d(): ByteReadChannel
  }
}

class f_2(client: HttpClient?, request: Any?, response: c_2.Response, body: ByteArray)
