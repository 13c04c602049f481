// R8-merged statics of the SwitchFunction1 copy: serializerOrNull = kotlinx.serialization's
// KClass.serializerOrNull(); packOffset = Compose's IntOffset packing (x high, y low 32 bits).
package helpers

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull

object SharedHelpers {
  @OptIn(InternalSerializationApi::class)
  fun serializerOrNull(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()

  fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
