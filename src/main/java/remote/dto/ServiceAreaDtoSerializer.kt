/*
 * Converts ServiceAreaDto to and from a structure of four required elements: two strings, id and
 * name, and two doubles, centerLat and centerLng. serialize writes all four unconditionally
 * because none has a default. deserialize accepts them in any order, marks each in bitMask0 and
 * throws unless all four bits are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
internal object ServiceAreaDtoSerializer : GeneratedSerializer<ServiceAreaDto> {
  /**
   * All four elements are non-optional, which matches the mask of 15 that deserialize requires.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalvefen.passenger.data.remote.ServiceAreaDto", this, 4).also { pluginGeneratedSerialDescriptor ->
    pluginGeneratedSerialDescriptor.addElement("id", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement("name", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement("centerLat", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement("centerLng", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(),
      Double.serializer(), Double.serializer())

  override fun serialize(encoder: Encoder, `value`: ServiceAreaDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.id)
    output.encodeStringElement(serialDesc, 1, value.name)
    output.encodeDoubleElement(serialDesc, 2, value.centerLat)
    output.encodeDoubleElement(serialDesc, 3, value.centerLng)
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): ServiceAreaDto = decoder.decodeStructure(descriptor) {
    val serialDesc = descriptor
    // Bits 1, 2, 4 and 8 record id, name, centerLat and centerLng, so a complete input sums to 15.
    var bitMask0 = 0
    var id: String? = null
    var name: String? = null
    // 0.0 is a placeholder: a missing coordinate cannot slip through as 0.0 because the mask check
    // throws first.
    var centerLat: Double = 0.0
    var centerLng: Double = 0.0
    var done0 = false
    while (!done0)
    {
      when (val elementIndex = decodeElementIndex(serialDesc)) 
      {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
          id = decodeStringElement(serialDesc, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          name = decodeStringElement(serialDesc, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          centerLat = decodeDoubleElement(serialDesc, 2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          centerLng = decodeDoubleElement(serialDesc, 3)
          bitMask0 = bitMask0 or 8
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // All four fields are required.
    if (15 != (bitMask0 and 15)) throwMissingFieldException(bitMask0, 15, serialDesc)
    // Example: input lacking centerLng ends with bitMask0 7 (1+2+4), and 7 and 15 is 7, not 15, so
    // the check above throws before this constructor runs. With all four elements present the mask
    // is 15, and the casts of id and name hold.
    ServiceAreaDto(
        id = id as String,
        name = name as String,
        centerLat = centerLat,
        centerLng = centerLng,
    )
  }
}
