// R8 name of Ktor's ByteBufferChannel, for the library copy in ui/util/UiHelpers only
// (compile-only): M = writeFully(bytes, length).
package io.ktor.utils.io

abstract class m_2 : ByteWriteChannel {
  suspend fun M(bytes: ByteArray, length: Int) {
    writeFully(bytes, 0, length)
  }
}
