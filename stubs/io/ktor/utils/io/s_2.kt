// R8 name of Ktor's ByteWriteChannel.
package io.ktor.utils.io

typealias s_2 = ByteWriteChannel
