/*
 * Writes and reads RefreshRequestDto as a structure with one required string element,
 * refreshToken, at index 0. deserialize loops until the decoder reports DECODE_DONE and fails with
 * MissingFieldException if the token never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.jalvefen.auth

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object RefreshRequestDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<RefreshRequestDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.jalvefen.core.network.RefreshRequestDto", this, 1).apply {
        // The false flag marks the element required, so leaving it out is an error rather than a
        // default.
        addElement("refreshToken", false)
    }

    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(kotlin.String.serializer())

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.jalvefen.auth.RefreshRequestDto): kotlin.Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.refreshToken)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.jalvefen.auth.RefreshRequestDto = decoder.decodeStructure(descriptor) {
        var refreshToken: kotlin.String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                // If the token appears twice, the later value replaces the earlier one.
                0 -> refreshToken = decodeStringElement(descriptor, 0)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // An empty object such as {} reaches this point with refreshToken still null, so the call
        // throws.
        app.jalvefen.auth.RefreshRequestDto(refreshToken = refreshToken ?: throw kotlinx.serialization.MissingFieldException("refreshToken", descriptor.serialName))
    }
}
