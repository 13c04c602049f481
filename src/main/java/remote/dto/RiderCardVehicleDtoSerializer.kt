/*
 * Converts RiderCardVehicleDto to and from a four-element structure in which registrationNumber is
 * required and make, model and color are optional nullable strings. serialize writes
 * registrationNumber every time, and writes each optional string only when it is non-null or the
 * format asks for defaults, so an absent value and a null value both decode back to null.
 * deserialize reads elements in whatever order the decoder reports them, records each index in
 * bitMask0 and throws when registrationNumber never appeared.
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
internal object RiderCardVehicleDtoSerializer : GeneratedSerializer<RiderCardVehicleDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalvefen.passenger.data.remote.RiderCardVehicleDto", this, 4).also { pluginGeneratedSerialDescriptor ->
    pluginGeneratedSerialDescriptor.addElement("registrationNumber", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement("make", isOptional = true)
    pluginGeneratedSerialDescriptor.addElement("model", isOptional = true)
    pluginGeneratedSerialDescriptor.addElement("color", isOptional = true)
  }

  /**
   * Entry positions follow the descriptor indexes: one plain String serializer, then three
   * nullable ones.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable)

  override fun serialize(encoder: Encoder, `value`: RiderCardVehicleDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.registrationNumber)
    // A null make is omitted unless defaults are encoded, and any non-null make is written.
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.make != null)
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.make)
    if (output.shouldEncodeElementDefault(serialDesc, 2) || value.model != null)
        output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.model)
    if (output.shouldEncodeElementDefault(serialDesc, 3) || value.color != null)
        output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), value.color)
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): RiderCardVehicleDto = decoder.decodeStructure(descriptor) {
    val serialDesc = descriptor
    var bitMask0 = 0
    // registrationNumber starts as null even though the property is non-null. It reaches the
    // constructor only after the mask check.
    var registrationNumber: String? = null
    var make: String? = null
    var model: String? = null
    var color: String? = null
    var done0 = false
    while (!done0)
    {
      when (val elementIndex = decodeElementIndex(serialDesc)) 
      {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
          registrationNumber = decodeStringElement(serialDesc, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          // A repeated make key is decoded again and stored over the earlier value.
          make = decodeNullableSerializableElement(serialDesc, 1, String.serializer(), make)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          model = decodeNullableSerializableElement(serialDesc, 2, String.serializer(), model)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          color = decodeNullableSerializableElement(serialDesc, 3, String.serializer(), color)
          bitMask0 = bitMask0 or 8
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // Only the 1 bit is enforced. Example: input with only make and color gives 2 or 8 = 10, and
    // 10 and 1 is 0, so this throws naming registrationNumber as missing.
    if (1 != (bitMask0 and 1)) throwMissingFieldException(bitMask0, 1, serialDesc)
    // The cast to String relies on the check above having thrown whenever registrationNumber was
    // not decoded.
    RiderCardVehicleDto(
        registrationNumber = registrationNumber as String,
        make = make,
        model = model,
        color = color,
    )
  }
}
