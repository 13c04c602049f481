/*
 * Maps DirectionsDto onto eight descriptor elements, with rideId at index 0 the only required one.
 * serialize always writes rideId and writes each other field only when it differs from its
 * declared default or the encoder asks for defaults, so an object with all defaults reduces to its
 * rideId. deserialize starts every local at the same default as the data class, overwrites it for
 * each element the decoder reports, and builds the object once DECODE_DONE arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.jalvefen.auth

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object DirectionsDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<DirectionsDto> {
    /**
     * The element order here fixes the indices used in serialize, deserialize and
     * childSerializers, so inserting or reordering an element means updating all three together.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.jalvefen.core.network.DirectionsDto", this, 8).apply {
        addElement("rideId", false)
        addElement("leg", true)
        addElement("source", true)
        addElement("encodedPolyline", true)
        addElement("alternatives", true)
        addElement("distanceM", true)
        addElement("durationS", true)
        addElement("notice", true)
    }

    /**
     * Gives one serializer per element in index order; the nullable wrappers match the nullable
     * properties, while source and alternatives stay non-null.
     */
    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(kotlin.String.serializer(), kotlin.String.serializer()
    .nullable,
    kotlin.String.serializer(),
    kotlin.String.serializer()
    .nullable,
    kotlinx.serialization.builtins.ListSerializer<kotlin.String>(kotlin.String.serializer()),
    kotlin.Int.serializer()
    .nullable,
    kotlin.Int.serializer()
    .nullable,
    kotlin.String.serializer()
    .nullable
    )

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.jalvefen.auth.DirectionsDto): kotlin.Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.rideId)
        // A null leg is skipped unless the encoder asks for defaults, in which case an explicit
        // null is written.
        if (shouldEncodeElementDefault(descriptor, 1) || value.leg != null)
            encodeNullableSerializableElement(descriptor, 1, kotlin.String.serializer(), value.leg)
        // This literal must match the data class default: a source of "ESTIMATE" is omitted, and
        // any other value is written.
        if (shouldEncodeElementDefault(descriptor, 2) || value.source != "ESTIMATE")
            encodeStringElement(descriptor, 2, value.source)
        if (shouldEncodeElementDefault(descriptor, 3) || value.encodedPolyline != null)
            encodeNullableSerializableElement(descriptor, 3, kotlin.String.serializer(), value.encodedPolyline)
        // The check uses list equality, so any empty list counts as the default and is omitted.
        if (shouldEncodeElementDefault(descriptor, 4) || value.alternatives != kotlin.collections.emptyList<kotlin.String>())
            encodeSerializableElement(descriptor, 4, kotlinx.serialization.builtins.ListSerializer<kotlin.String>(kotlin.String.serializer()), value.alternatives)
        if (shouldEncodeElementDefault(descriptor, 5) || value.distanceM != null)
            encodeNullableSerializableElement(descriptor, 5, kotlin.Int.serializer(), value.distanceM)
        if (shouldEncodeElementDefault(descriptor, 6) || value.durationS != null)
            encodeNullableSerializableElement(descriptor, 6, kotlin.Int.serializer(), value.durationS)
        if (shouldEncodeElementDefault(descriptor, 7) || value.notice != null)
            encodeNullableSerializableElement(descriptor, 7, kotlin.String.serializer(), value.notice)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.jalvefen.auth.DirectionsDto = decoder.decodeStructure(descriptor) {
        var rideId: kotlin.String? = null
        var leg: kotlin.String? = null
        // Locals start at the data class defaults so that elements absent from the input keep
        // them; for example, {"rideId":"r1"} yields source "ESTIMATE" and empty alternatives.
        var source: kotlin.String? = "ESTIMATE"
        var encodedPolyline: kotlin.String? = null
        var alternatives: kotlin.collections.List<kotlin.String>? = kotlin.collections.emptyList<kotlin.String>()
        var distanceM: kotlin.Int? = null
        var durationS: kotlin.Int? = null
        var notice: kotlin.String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                0 -> rideId = decodeStringElement(descriptor, 0)
                // An explicit null in the input decodes to null, just as an absent leg does.
                1 -> leg = decodeNullableSerializableElement<kotlin.String>(descriptor, 1, kotlin.String.serializer(), leg)
                2 -> source = decodeStringElement(descriptor, 2)
                3 -> encodedPolyline = decodeNullableSerializableElement<kotlin.String>(descriptor, 3, kotlin.String.serializer(), encodedPolyline)
                4 -> alternatives = decodeSerializableElement<kotlin.collections.List<kotlin.String>>(descriptor, 4, kotlinx.serialization.builtins.ListSerializer<kotlin.String>(kotlin.String.serializer()), alternatives)
                5 -> distanceM = decodeNullableSerializableElement<kotlin.Int>(descriptor, 5, kotlin.Int.serializer(), distanceM)
                6 -> durationS = decodeNullableSerializableElement<kotlin.Int>(descriptor, 6, kotlin.Int.serializer(), durationS)
                7 -> notice = decodeNullableSerializableElement<kotlin.String>(descriptor, 7, kotlin.String.serializer(), notice)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // source and alternatives fall back to their defaults if null, and a missing rideId throws
        // MissingFieldException with the serial name.
        app.jalvefen.auth.DirectionsDto(rideId = rideId ?: throw kotlinx.serialization.MissingFieldException("rideId", descriptor.serialName), leg = leg, source = source ?: "ESTIMATE", encodedPolyline = encodedPolyline, alternatives = alternatives ?: kotlin.collections.emptyList<kotlin.String>(), distanceM = distanceM, durationS = durationS, notice = notice)
    }
}
