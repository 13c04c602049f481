/*
 * Error body with a code, a message and optional string details that default to empty.
 */
package app.jalvefen.auth

import kotlinx.serialization.Serializable

@Serializable(with = ApiErrorDtoSerializer::class)
data class ApiErrorDto(
    val code: String,
    val message: String,
    val details: Map<String, String> = emptyMap(),
)
