/*
 * Token response holding access and refresh tokens plus a lifetime in seconds.
 */
package app.jalvefen.auth

import kotlinx.serialization.Serializable

@Serializable(with = TokenPairDtoSerializer::class)
data class TokenPairDto(
    val accessToken: String,
    val refreshToken: String,
    val expiresInSeconds: Long,
)
