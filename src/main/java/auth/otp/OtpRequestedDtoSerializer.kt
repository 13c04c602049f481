/*
 * Maps the code-request response between its wire structure and the data class: message (index 0,
 * required), devCode (1, nullable, optional) and resendAfterSeconds (2, optional). Encoding leaves
 * out optional elements that hold their defaults unless the format asks for defaults. Decoding
 * starts from those same defaults, so an absent element keeps its default.
 */
package auth.otp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OtpRequestedDtoSerializer : KSerializer<OtpRequestedDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalvefen.core.auth.OtpRequestedDto") {
        element("message", String.serializer().descriptor)
        element("devCode", String.serializer().nullable.descriptor, isOptional = true)
        element("resendAfterSeconds", Long.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: OtpRequestedDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.message)
        // Null is devCode's default, so a null devCode is written only when
        // shouldEncodeElementDefault says the format wants defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.devCode != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.devCode)
        }
        // The literal 60L must match the class default. For example, a value of 30 is always
        // written, while 60 is skipped unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.resendAfterSeconds != 60L) {
            output.encodeLongElement(descriptor, 2, value.resendAfterSeconds)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OtpRequestedDto {
        val input = decoder.beginStructure(descriptor)
        var message: String? = null
        var devCode: String? = null
        // Preset to 60, so a response without this element yields a resendAfterSeconds of 60.
        var resendAfterSeconds: Long = 60L
        var index: Int
        while (true) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> break
                0 -> message = input.decodeStringElement(descriptor, 0)
                1 -> devCode = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), devCode)
                2 -> resendAfterSeconds = input.decodeLongElement(descriptor, 2)
                else -> throw SerializationException("Unexpected element index: $index")
            }
        }
        input.endStructure(descriptor)
        // Message is the only required field; a response without it throws.
        return OtpRequestedDto(
            message = message ?: throw SerializationException("Missing message"),
            devCode = devCode,
            resendAfterSeconds = resendAfterSeconds,
        )
    }
}
