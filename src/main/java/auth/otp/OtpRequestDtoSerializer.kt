/*
 * A hand-written kotlinx.serialization serializer for the one-field code request. It writes and
 * reads a structure whose single element, index 0, is "phone".
 */
package auth.otp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OtpRequestDtoSerializer : KSerializer<OtpRequestDto> {
    /**
     * The order of elements here fixes the indices used in serialize and deserialize, so adding an
     * element means updating both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalvefen.core.auth.OtpRequestDto") {
        element("phone", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: OtpRequestDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.phone)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OtpRequestDto {
        val input = decoder.beginStructure(descriptor)
        var phone: String? = null
        var index: Int
        while (true) {
            // Elements may arrive in any order, so the loop asks for each next index until
            // DECODE_DONE; an unknown index throws rather than being skipped.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> break
                0 -> phone = input.decodeStringElement(descriptor, 0)
                else -> throw SerializationException("Unexpected element index: $index")
            }
        }
        input.endStructure(descriptor)
        // A body without a phone element fails here instead of producing a null field.
        return OtpRequestDto(phone = phone ?: throw SerializationException("Missing phone"))
    }
}
