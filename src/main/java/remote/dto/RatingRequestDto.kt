package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A rating of 1 to 5 stars, the chosen RatingTag names and an optional comment. */
@Serializable
@SerialName("com.jalvefen.passenger.data.remote.RatingRequestDto")
data class RatingRequestDto(
    val rating: Int,
    val comment: String? = null,
    val tags: List<String>,
)
