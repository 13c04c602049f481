/*
 * Converts AcknowledgeTripDto to and from a structure with one required Boolean element, tripOk.
 * serialize always writes it, and deserialize loops over the element indexes the decoder reports,
 * notes tripOk in bitMask0 and throws when it never arrived. The file-level suppression lets the
 * code call library-internal helpers such as throwMissingFieldException.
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
internal object AcknowledgeTripDtoSerializer : GeneratedSerializer<AcknowledgeTripDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalvefen.passenger.data.remote.AcknowledgeTripDto", this, 1).also { pluginGeneratedSerialDescriptor ->
    pluginGeneratedSerialDescriptor.addElement("tripOk", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

  override fun serialize(encoder: Encoder, `value`: AcknowledgeTripDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // tripOk has no default, so it is written for false as well as for true.
    output.encodeBooleanElement(serialDesc, 0, value.tripOk)
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): AcknowledgeTripDto = decoder.decodeStructure(descriptor) {
    val serialDesc = descriptor
    var bitMask0 = 0
    // The false here is only a placeholder: if the element never arrives, the mask check below
    // throws before this value can be used.
    var tripOk: Boolean = false
    var done0 = false
    while (!done0)
    {
      when (val elementIndex = decodeElementIndex(serialDesc)) 
      {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
          tripOk = decodeBooleanElement(serialDesc, 0)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // Example: an empty object leaves bitMask0 at 0, and 0 and 1 is 0, so this throws for tripOk.
    if (1 != (bitMask0 and 1)) throwMissingFieldException(bitMask0, 1, serialDesc)
    AcknowledgeTripDto(
        tripOk = tripOk,
    )
  }
}
