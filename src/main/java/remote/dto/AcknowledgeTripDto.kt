package remote.dto

import kotlinx.serialization.Serializable

/** The passenger's answer to "did your trip end safely?". */
@Serializable(with = AcknowledgeTripDtoSerializer::class)
data class AcknowledgeTripDto(val tripOk: Boolean)
