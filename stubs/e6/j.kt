// R8 static of Ktor io: b = readBytes of a packet, for the library copy in ui/util/UiHelpers only
// (compile-only).
package e6

object j {
  @JvmStatic
  fun b(packet: Any?): ByteArray = error("Ktor internals: library copy only")
}
