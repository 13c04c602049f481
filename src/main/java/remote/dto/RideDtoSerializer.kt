/*
 * Converts RideDto to and from a structured format by hand, one element at a time. The descriptor
 * fixes the element indices 0 to 11, and both serialize and deserialize reuse them. Encoding
 * always writes the four required fields and skips each nullable field while it is null, unless
 * the encoder asks for defaults. Decoding stores keys into local variables in whatever order the
 * decoder reports them, then rejects input that lacks a required field before it builds the
 * object. Pickup, destination and rider values are handed to their own serializers.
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

object RideDtoSerializer : KSerializer<RideDto> {
    /**
     * The order of elements here defines the indices used below, so inserting or reordering one
     * shifts every later index and must be matched in serialize and deserialize.
     * MissingFieldException reports the serial name given here.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalvefen.passenger.data.remote.RideDto") {
        element("id", serialDescriptor<String>())
        element("status", serialDescriptor<String>())
        element("pickup", RidePointDtoSerializer.descriptor)
        // Optional elements may be absent from input; the four non-optional ones (id, status,
        // pickup and createdAt) are the ones deserialize insists on.
        element("destination", RidePointDtoSerializer.nullable.descriptor, isOptional = true)
        element("estimatedDistanceM", Int.serializer().nullable.descriptor, isOptional = true)
        element("estimatedDurationS", Int.serializer().nullable.descriptor, isOptional = true)
        element("riderEtaSeconds", Int.serializer().nullable.descriptor, isOptional = true)
        element("cancelledBy", String.serializer().nullable.descriptor, isOptional = true)
        element("rider", RiderCardDtoSerializer.nullable.descriptor, isOptional = true)
        element("tripPin", String.serializer().nullable.descriptor, isOptional = true)
        element("riderPhone", String.serializer().nullable.descriptor, isOptional = true)
        element("createdAt", serialDescriptor<String>())
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: RideDto): Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.status)
        encodeSerializableElement(descriptor, 2, RidePointDtoSerializer, value.pickup)
        // A non-null value is always written. A null optional field is left out unless the encoder
        // asks for default values, and then an explicit null is written instead. For example, a
        // ride with no destination emits no destination key under default settings.
        if (shouldEncodeElementDefault(descriptor, 3) || value.destination != null) {
            encodeNullableSerializableElement(descriptor, 3, RidePointDtoSerializer, value.destination)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.estimatedDistanceM != null) {
            encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.estimatedDistanceM)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.estimatedDurationS != null) {
            encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.estimatedDurationS)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.riderEtaSeconds != null) {
            encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.riderEtaSeconds)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.cancelledBy != null) {
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.cancelledBy)
        }
        // The nested rider card goes through RiderCardDtoSerializer, so its shape is defined
        // there.
        if (shouldEncodeElementDefault(descriptor, 8) || value.rider != null) {
            encodeNullableSerializableElement(descriptor, 8, RiderCardDtoSerializer, value.rider)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.tripPin != null) {
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.tripPin)
        }
        if (shouldEncodeElementDefault(descriptor, 10) || value.riderPhone != null) {
            encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.riderPhone)
        }
        // createdAt is last in index order, so it is encoded after all the optional fields.
        encodeStringElement(descriptor, 11, value.createdAt)
    }

    /**
     * Every local starts as null, so after the loop a null marks a required key that never
     * arrived. Optional fields left null match the RideDto defaults.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): RideDto = decoder.decodeStructure(descriptor) {
        var id: String? = null
        var status: String? = null
        var pickup: RidePointDto? = null
        var destination: RidePointDto? = null
        var estimatedDistanceM: Int? = null
        var estimatedDurationS: Int? = null
        var riderEtaSeconds: Int? = null
        var cancelledBy: String? = null
        var rider: RiderCardDto? = null
        var tripPin: String? = null
        var riderPhone: String? = null
        var createdAt: String? = null

        // Loops until the decoder reports DECODE_DONE, with each index mapped to one field. Any
        // index outside 0 to 11 fails with SerializationException instead of being dropped.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> id = decodeStringElement(descriptor, 0)
                1 -> status = decodeStringElement(descriptor, 1)
                // The value read so far is passed as the previous value for the case where the
                // same key appears again.
                2 -> pickup = decodeSerializableElement(descriptor, 2, RidePointDtoSerializer, pickup)
                3 -> destination = decodeNullableSerializableElement(descriptor, 3, RidePointDtoSerializer, destination)
                4 -> estimatedDistanceM = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), estimatedDistanceM)
                5 -> estimatedDurationS = decodeNullableSerializableElement(descriptor, 5, Int.serializer(), estimatedDurationS)
                6 -> riderEtaSeconds = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), riderEtaSeconds)
                7 -> cancelledBy = decodeNullableSerializableElement(descriptor, 7, String.serializer(), cancelledBy)
                8 -> rider = decodeNullableSerializableElement(descriptor, 8, RiderCardDtoSerializer, rider)
                9 -> tripPin = decodeNullableSerializableElement(descriptor, 9, String.serializer(), tripPin)
                10 -> riderPhone = decodeNullableSerializableElement(descriptor, 10, String.serializer(), riderPhone)
                11 -> createdAt = decodeStringElement(descriptor, 11)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // Required fields that never appeared in the input
        val missingFields = listOfNotNull(
            "id".takeIf { id == null },
            "status".takeIf { status == null },
            "pickup".takeIf { pickup == null },
            "createdAt".takeIf { createdAt == null },
        )
        // All missing required names are reported together. For input carrying only id and pickup,
        // the exception lists status and createdAt.
        if (missingFields.isNotEmpty()) {
            throw MissingFieldException(missingFields, descriptor.serialName)
        }

        // The !! assertions cannot fail here, because the check above has already thrown if id,
        // status, pickup or createdAt was left null.
        RideDto(
            id = id!!,
            status = status!!,
            pickup = pickup!!,
            destination = destination,
            estimatedDistanceM = estimatedDistanceM,
            estimatedDurationS = estimatedDurationS,
            riderEtaSeconds = riderEtaSeconds,
            cancelledBy = cancelledBy,
            rider = rider,
            tripPin = tripPin,
            riderPhone = riderPhone,
            createdAt = createdAt!!,
        )
    }
}
