/*
 * Hand-written serializer for RidePointDto, whose descriptor makes all eight fields nullable and
 * optional. Encoding writes only the non-null fields unless the encoder requests defaults.
 * Decoding starts every field at null, fills whichever keys appear and builds the point with no
 * required-field check, so an empty object decodes to a point with every field null.
 */
package remote.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object RidePointDtoSerializer : KSerializer<RidePointDto> {
    /**
     * Indices 0 to 7 follow this element order and are hard-coded in serialize and deserialize.
     * RideDtoSerializer also uses this descriptor for pickup and, made nullable, for destination.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalvefen.passenger.data.remote.RidePointDto") {
        element("lat", Double.serializer().nullable.descriptor, isOptional = true)
        element("lng", Double.serializer().nullable.descriptor, isOptional = true)
        element("note", String.serializer().nullable.descriptor, isOptional = true)
        element("placeId", String.serializer().nullable.descriptor, isOptional = true)
        element("placeName", String.serializer().nullable.descriptor, isOptional = true)
        element("nearName", String.serializer().nullable.descriptor, isOptional = true)
        element("nearDistanceM", Int.serializer().nullable.descriptor, isOptional = true)
        element("name", String.serializer().nullable.descriptor, isOptional = true)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: RidePointDto): Unit = encoder.encodeStructure(descriptor) {
        // All eight fields follow one pattern: skipped when null under default settings, and
        // written as an explicit null when defaults are requested. Coordinates are handled
        // separately, so a point with lat but no lng is written as it stands.
        if (shouldEncodeElementDefault(descriptor, 0) || value.lat != null) {
            encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.lat)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.lng != null) {
            encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.lng)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.note != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.note)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.placeId != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.placeId)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.placeName != null) {
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.placeName)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.nearName != null) {
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.nearName)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.nearDistanceM != null) {
            // nearDistanceM is the only integer element; the others are Double or String.
            encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.nearDistanceM)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.name != null) {
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.name)
        }
    }

    /**
     * No field is required, so unlike RideDtoSerializer and RideEstimateDtoSerializer this one
     * never throws MissingFieldException.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): RidePointDto = decoder.decodeStructure(descriptor) {
        var lat: Double? = null
        var lng: Double? = null
        var note: String? = null
        var placeId: String? = null
        var placeName: String? = null
        var nearName: String? = null
        var nearDistanceM: Int? = null
        var name: String? = null

        // Keys may arrive in any order, and an index outside 0 to 7 ends decoding with
        // SerializationException.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Each read passes the current value as the previous value, the same pattern used
                // for every element below.
                0 -> lat = decodeNullableSerializableElement(descriptor, 0, Double.serializer(), lat)
                1 -> lng = decodeNullableSerializableElement(descriptor, 1, Double.serializer(), lng)
                2 -> note = decodeNullableSerializableElement(descriptor, 2, String.serializer(), note)
                3 -> placeId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), placeId)
                4 -> placeName = decodeNullableSerializableElement(descriptor, 4, String.serializer(), placeName)
                5 -> nearName = decodeNullableSerializableElement(descriptor, 5, String.serializer(), nearName)
                6 -> nearDistanceM = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), nearDistanceM)
                7 -> name = decodeNullableSerializableElement(descriptor, 7, String.serializer(), name)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // Fields are passed by name, so constructor parameter order does not matter here, and keys
        // never seen stay null.
        RidePointDto(
            lat = lat,
            lng = lng,
            note = note,
            placeId = placeId,
            placeName = placeName,
            nearName = nearName,
            nearDistanceM = nearDistanceM,
            name = name,
        )
    }
}
