/*
 * Serializes the verification request by encoding phone, code and role as string elements 0, 1 and
 * 2 in that order, and decodes them back in whatever order the input supplies them. All three are
 * required. Decoding throws a SerializationException when any one is absent, or when an index
 * outside 0 to 2 appears.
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

internal object OtpVerifyDtoSerializer : KSerializer<OtpVerifyDto> {
    /**
     * The order of these element calls sets the indices matched in serialize and in the decode
     * loop, so reordering them changes which field each index maps to.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalvefen.core.auth.OtpVerifyDto") {
        element("phone", String.serializer().descriptor)
        element("code", String.serializer().descriptor)
        element("role", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: OtpVerifyDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.phone)
        output.encodeStringElement(descriptor, 1, value.code)
        output.encodeStringElement(descriptor, 2, value.role)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OtpVerifyDto {
        val input = decoder.beginStructure(descriptor)
        var phone: String? = null
        var code: String? = null
        var role: String? = null
        var index: Int
        while (true) {
            // Each pass reads one element, and the loop ends only on DECODE_DONE. A repeated
            // element overwrites the earlier value.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> break
                0 -> phone = input.decodeStringElement(descriptor, 0)
                1 -> code = input.decodeStringElement(descriptor, 1)
                2 -> role = input.decodeStringElement(descriptor, 2)
                else -> throw SerializationException("Unexpected element index: $index")
            }
        }
        input.endStructure(descriptor)
        return OtpVerifyDto(
            phone = phone ?: throw SerializationException("Missing phone"),
            code = code ?: throw SerializationException("Missing code"),
            role = role ?: throw SerializationException("Missing role"),
        )
    }
}
