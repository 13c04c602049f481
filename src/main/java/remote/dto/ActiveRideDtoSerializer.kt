/*
 * Converts ActiveRideDto to and from a one-element structure whose only element, ride, is an
 * optional nullable RideDto handled by RideDto.serializer(). Serialization may leave ride out and
 * deserialization accepts its absence, so a missing field and an explicit null both decode to a
 * null ride. There is no missing-field check because no element is required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ActiveRideDtoSerializer : GeneratedSerializer<ActiveRideDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalvefen.passenger.data.remote.ActiveRideDto", this, 1).also { pluginGeneratedSerialDescriptor ->
    pluginGeneratedSerialDescriptor.addElement("ride", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RideDto.serializer().nullable)

  override fun serialize(encoder: Encoder, `value`: ActiveRideDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // With a null ride, the element is written only when the format asks for defaults to be
    // encoded. Otherwise it is omitted and decodes back to the same null.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.ride != null)
        output.encodeNullableSerializableElement(serialDesc, 0, RideDto.serializer(), value.ride)
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): ActiveRideDto = decoder.decodeStructure(descriptor) {
    val serialDesc = descriptor
    var ride: RideDto? = null
    var done0 = false
    while (!done0)
    {
      when (val elementIndex = decodeElementIndex(serialDesc)) 
      {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
          // A repeated ride key is decoded again and the later result is stored.
          ride = decodeNullableSerializableElement(serialDesc, 0, RideDto.serializer(), ride)
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    ActiveRideDto(
        ride = ride,
    )
  }
}
