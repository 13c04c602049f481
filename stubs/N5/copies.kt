// R8 names of Ktor websockets internals, for the library copy in ui/util/UiHelpers only
// (compile-only): i_2.d = the WebSockets plugin key; b_2 = DefaultClientWebSocketSession, whose j
// is its session job (g() its outgoing channel, d(cause) = close).
package N5

object i_2 {
  @JvmField val d: Any = Any()
}

abstract class b_2 : io.ktor.websocket.WebSocketSession {
  @JvmField var j: Session = Session()

  class Session {
    fun g(): Outgoing = Outgoing()
  }

  class Outgoing {
    /**
     * Closes nothing and always returns false, unlike SendChannel.close.
     */
    fun d(cause: Throwable?): Boolean = false
  }
}
