/*
 * Converts ShareLinkDto to and from a structure of two required string elements, url and
 * expiresAt. serialize always writes both, and deserialize takes them in any order, records each
 * in bitMask0 (1 for url, 2 for expiresAt) and refuses input that lacks either one. The element
 * names and order in the descriptor must agree with the indexes used in both methods.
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
internal object ShareLinkDtoSerializer : GeneratedSerializer<ShareLinkDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalvefen.passenger.data.remote.ShareLinkDto", this, 2).also { pluginGeneratedSerialDescriptor ->
    pluginGeneratedSerialDescriptor.addElement("url", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement("expiresAt", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

  override fun serialize(encoder: Encoder, `value`: ShareLinkDto) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.url)
    // expiresAt is written as a plain string; this serializer neither parses nor checks its
    // contents.
    output.encodeStringElement(serialDesc, 1, value.expiresAt)
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): ShareLinkDto = decoder.decodeStructure(descriptor) {
    val serialDesc = descriptor
    var bitMask0 = 0
    var url: String? = null
    var expiresAt: String? = null
    var done0 = false
    while (!done0)
    {
      when (val elementIndex = decodeElementIndex(serialDesc)) 
      {
        CompositeDecoder.DECODE_DONE -> done0 = true
        0 -> {
          url = decodeStringElement(serialDesc, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          expiresAt = decodeStringElement(serialDesc, 1)
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(elementIndex)
      }
    }
    // Example: input with only url gives bitMask0 1, and 1 and 3 is 1, not 3, so this throws
    // naming expiresAt as missing.
    if (3 != (bitMask0 and 3)) throwMissingFieldException(bitMask0, 3, serialDesc)
    // Both casts hold because reaching this point means bits 1 and 2 were both set.
    ShareLinkDto(
        url = url as String,
        expiresAt = expiresAt as String,
    )
  }
}
