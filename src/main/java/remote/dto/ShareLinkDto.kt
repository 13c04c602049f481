/*
 * Serializable share link: a url plus its expiresAt, kept as an unparsed string.
 */
package remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalvefen.passenger.data.remote.ShareLinkDto")
data class ShareLinkDto(
    val url: String,
    val expiresAt: String
)
