/*
 * Converts RiderCardDto to and from a four-element structure: displayName is required, while
 * rating, ratingCount and vehicle are optional and fall back to null, 0 and null. serialize always
 * writes displayName, and writes each optional element only when it differs from its default or
 * the format asks for defaults, so default values can be left out and come back unchanged on
 * decode. deserialize takes elements in any order, marks each one seen in bitMask0 and rejects
 * input that lacks displayName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object RiderCardDtoSerializer : GeneratedSerializer<RiderCardDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalvefen.passenger.data.remote.RiderCardDto", this, 4).also { pluginGeneratedSerialDescriptor ->
    pluginGeneratedSerialDescriptor.addElement("displayName", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement("rating", isOptional = true)
    pluginGeneratedSerialDescriptor.addElement("ratingCount", isOptional = true)
    pluginGeneratedSerialDescriptor.addElement("vehicle", isOptional = true)
  }

  /**
   * Entries follow the descriptor indexes 0 to 3, and the nullable wrappers mirror the nullable
   * properties.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable,
      Int.serializer(), RiderCardVehicleDto.serializer().nullable)

  override fun serialize(encoder: Encoder, `value`: RiderCardDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.displayName)
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.rating != null)
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.rating)
    // A ratingCount of 0 equals the default and is skipped unless defaults are encoded, while a
    // count of 3 is always written.
    if (output.shouldEncodeElementDefault(serialDesc, 2) || value.ratingCount != 0)
        output.encodeIntElement(serialDesc, 2, value.ratingCount)
    if (output.shouldEncodeElementDefault(serialDesc, 3) || value.vehicle != null)
        output.encodeNullableSerializableElement(serialDesc, 3, RiderCardVehicleDto.serializer(), value.vehicle)
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): RiderCardDto = decoder.decodeStructure(descriptor) {
    val serialDesc = descriptor
    var bitMask0 = 0
    var displayName: String? = null
    var rating: String? = null
    // 0 is the property default, so an input without ratingCount yields 0, just as the constructor
    // would.
    var ratingCount: Int = 0
    var vehicle: RiderCardVehicleDto? = null
    var done0 = false
    while (!done0)
    {
      when (val elementIndex = decodeElementIndex(serialDesc)) 
      {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
          displayName = decodeStringElement(serialDesc, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          rating = decodeNullableSerializableElement(serialDesc, 1, String.serializer(), rating)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          ratingCount = decodeIntElement(serialDesc, 2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          vehicle = decodeNullableSerializableElement(serialDesc, 3, RiderCardVehicleDto.serializer(), vehicle)
          bitMask0 = bitMask0 or 8
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // Only the 1 bit, for displayName, is checked; bits 2, 4 and 8 are set but never tested.
    // Example: input with only ratingCount gives bitMask0 4, and 4 and 1 is 0, so this throws.
    if (1 != (bitMask0 and 1)) throwMissingFieldException(bitMask0, 1, serialDesc)
    // The cast to String holds because the check above has thrown whenever displayName was not
    // decoded.
    RiderCardDto(
        displayName = displayName as String,
        rating = rating,
        ratingCount = ratingCount,
        vehicle = vehicle,
    )
  }
}
