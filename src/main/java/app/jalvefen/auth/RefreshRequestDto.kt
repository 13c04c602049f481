/*
 * Request body carrying a single required refresh token string.
 */
package app.jalvefen.auth

import kotlinx.serialization.Serializable

@Serializable(with = RefreshRequestDtoSerializer::class)
data class RefreshRequestDto(
    val refreshToken: String,
)
