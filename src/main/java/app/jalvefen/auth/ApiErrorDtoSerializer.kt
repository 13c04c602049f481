/*
 * Converts ApiErrorDto to and from a structured format one element at a time, using descriptor
 * indices 0 to 2 for code, message and details in both directions. serialize always writes both
 * strings, and writes the details map only when it is non-empty or the encoder asks for defaults.
 * deserialize reads elements in whatever order the decoder reports them, then checks the two
 * required strings before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.jalvefen.auth

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object ApiErrorDtoSerializer : GeneratedSerializer<ApiErrorDto> {
    
    /**
     * The third argument is the element count, and the true flag on details marks it optional, so
     * decoders accept input without it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalvefen.core.network.ApiErrorDto", this, 3).apply {
        addElement("code", false)
        addElement("message", false)
        addElement("details", true)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        MapSerializer(String.serializer(), String.serializer())
    )
    
    override fun serialize(encoder: Encoder, value: ApiErrorDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.code)
        encodeStringElement(descriptor, 1, value.message)
        // Map equality means any empty map is left out, so ApiErrorDto("E1", "bad") writes only
        // code and message unless the encoder asks for defaults.
        if (shouldEncodeElementDefault(descriptor, 2) || value.details != emptyMap<Any?, Any?>()) {
            encodeSerializableElement(descriptor, 2, MapSerializer(String.serializer(), String.serializer()), value.details)
        }
    }
    
    override fun deserialize(decoder: Decoder): ApiErrorDto = decoder.decodeStructure(descriptor) {
        var code: String? = null
        var message: String? = null
        var details: Map<String, String> = emptyMap()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> code = decodeStringElement(descriptor, 0)
                1 -> message = decodeStringElement(descriptor, 1)
                2 -> details = decodeSerializableElement(descriptor, 2, MapSerializer(String.serializer(), String.serializer()), details)
                else -> throw UnknownFieldException(index)
            }
        }
        // A repeated key overwrites the earlier value, and a missing code or message throws
        // MissingFieldException naming the field and the serial name, with code checked first.
        ApiErrorDto(
            code ?: throw MissingFieldException("code", descriptor.serialName),
            message ?: throw MissingFieldException("message", descriptor.serialName),
            details
        )
    }
}
