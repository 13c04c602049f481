/*
 * Serializes TokenPairDto as three required elements: the two token strings at indices 0 and 1,
 * and the expiry as a Long at index 2. With no defaults declared, serialize writes every element
 * unconditionally, and deserialize demands all three before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.jalvefen.auth

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object TokenPairDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<TokenPairDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.jalvefen.core.network.TokenPairDto", this, 3).apply {
        addElement("accessToken", false)
        addElement("refreshToken", false)
        addElement("expiresInSeconds", false)
    }

    /**
     * Index order must match the descriptor, and expiresInSeconds uses the Long serializer to
     * match encodeLongElement and decodeLongElement below.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(kotlin.String.serializer(),
    kotlin.String.serializer(),
    kotlin.Long.serializer()
    )

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.jalvefen.auth.TokenPairDto): kotlin.Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.accessToken)
        encodeStringElement(descriptor, 1, value.refreshToken)
        // Because the expiry is a Long, values above Int.MAX_VALUE, such as 3000000000, round-trip
        // without overflow.
        encodeLongElement(descriptor, 2, value.expiresInSeconds)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.jalvefen.auth.TokenPairDto = decoder.decodeStructure(descriptor) {
        var accessToken: kotlin.String? = null
        var refreshToken: kotlin.String? = null
        // The expiry is held as a nullable Long so that a missing value can be told apart from
        // zero; an input of 0 is accepted.
        var expiresInSeconds: kotlin.Long? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                0 -> accessToken = decodeStringElement(descriptor, 0)
                1 -> refreshToken = decodeStringElement(descriptor, 1)
                2 -> expiresInSeconds = decodeLongElement(descriptor, 2)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Arguments are checked left to right, so input with only expiresInSeconds reports
        // accessToken as missing, and the remaining fields are never checked.
        app.jalvefen.auth.TokenPairDto(accessToken = accessToken ?: throw kotlinx.serialization.MissingFieldException("accessToken", descriptor.serialName), refreshToken = refreshToken ?: throw kotlinx.serialization.MissingFieldException("refreshToken", descriptor.serialName), expiresInSeconds = expiresInSeconds ?: throw kotlinx.serialization.MissingFieldException("expiresInSeconds", descriptor.serialName))
    }
}
