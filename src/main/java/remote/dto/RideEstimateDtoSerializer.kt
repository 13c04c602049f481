/*
 * Hand-written serializer for RideEstimateDto that keeps the "ESTIMATE" default for source when
 * encoding and when decoding. Encoding always writes distanceM and leaves out null optionals and
 * an unchanged source unless defaults are requested. Decoding fills locals from whichever keys
 * arrive and requires only distanceM.
 */
package remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object RideEstimateDtoSerializer : KSerializer<RideEstimateDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalvefen.passenger.data.remote.RideEstimateDto") {
        element("distanceM", serialDescriptor<Int>())
        element("durationS", Int.serializer().nullable.descriptor, isOptional = true)
        element("encodedPolyline", String.serializer().nullable.descriptor, isOptional = true)
        // source is optional but not nullable: it may be left out, but a value that is present is
        // read as a plain string with decodeStringElement.
        element("source", serialDescriptor<String>(), isOptional = true)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: RideEstimateDto): Unit = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.distanceM)
        if (shouldEncodeElementDefault(descriptor, 1) || value.durationS != null) {
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.durationS)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.encodedPolyline != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.encodedPolyline)
        }
        // Compares against the same literal that the constructor and deserialize use as the
        // default. Under default settings a source of "ESTIMATE" is left out, while "ROUTE" would
        // be written. Changing the default means changing all three places.
        if (shouldEncodeElementDefault(descriptor, 3) || value.source != "ESTIMATE") {
            encodeStringElement(descriptor, 3, value.source)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): RideEstimateDto = decoder.decodeStructure(descriptor) {
        var distanceM: Int? = null
        var durationS: Int? = null
        var encodedPolyline: String? = null
        // Seeded with the default, so input without a source key still yields "ESTIMATE".
        var source = "ESTIMATE"

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> distanceM = decodeIntElement(descriptor, 0)
                1 -> durationS = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), durationS)
                2 -> encodedPolyline = decodeNullableSerializableElement(descriptor, 2, String.serializer(), encodedPolyline)
                3 -> source = decodeStringElement(descriptor, 3)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // distanceM is held as Int? so that a missing key can be told apart from a real 0. A
        // missing key raises MissingFieldException naming distanceM.
        if (distanceM == null) {
            throw MissingFieldException(listOf("distanceM"), descriptor.serialName)
        }

        RideEstimateDto(
            distanceM = distanceM,
            durationS = durationS,
            encodedPolyline = encodedPolyline,
            source = source,
        )
    }
}
