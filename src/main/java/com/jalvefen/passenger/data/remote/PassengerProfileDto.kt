package com.jalvefen.passenger.data.remote

import kotlinx.serialization.Serializable

/** The signed-in passenger's profile; only id and displayName are read. */
@Serializable
data class PassengerProfileDto(
    val id: String,
    val displayName: String,
)
