// kotlinx.serialization's KSerializer.nullable under the cleaned-up name (SwitchFunction1 copy).
package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object NullableSerializers {
  @Suppress("UNCHECKED_CAST")
  fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
