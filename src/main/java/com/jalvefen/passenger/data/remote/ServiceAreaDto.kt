package com.jalvefen.passenger.data.remote

/** A service area, as remote.dto declares it. */
typealias ServiceAreaDto = remote.dto.ServiceAreaDto
