// R8-merged lambdas of kotlinx.serialization.json's JsonElementSerializer descriptor: ids 1-5 give
// the descriptors of JsonPrimitive, JsonNull, JsonLiteral, JsonObject and JsonArray.
package jsonparts

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ElementDescriptorSupplier(val id: Int) : () -> SerialDescriptor {
  override fun invoke(): SerialDescriptor = when (id) {
    1 -> JsonPrimitive.serializer().descriptor
    2 -> JsonNull.serializer().descriptor
    3 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
    4 -> JsonObject.serializer().descriptor
    else -> JsonArray.serializer().descriptor
  }
}
