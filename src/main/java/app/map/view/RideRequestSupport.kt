package app.map.view

import app.model.PlaceSuggestion
import app.model.Ride
import app.passenger.remote.PlaceApi
import app.passenger.remote.RideRemoteDataSource
import auth.GeoLocation
import auth.GeoPoint
import kotlinx.coroutines.CancellationException
import ui.util.UiHelpers

/** The outcome of a ride request: the created ride, or the message to show. */
sealed interface RideRequestResult {
    data class Success(val value: Ride) : RideRequestResult

    data class Error(val message: String) : RideRequestResult
}

/** Requests the ride; the idempotency key is the request's client id, kept across retries. */
internal suspend operator fun RideRemoteDataSource.invoke(pickup: GeoLocation, dropoff: GeoLocation, idempotencyKey: String): RideRequestResult =
    try {
        RideRequestResult.Success(requestRide(idempotencyKey, pickup, dropoff))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RideRequestResult.Error(UiHelpers.getUserMessage(e))
    }

/** The named place nearest [point], or null. */
internal suspend fun PlaceApi.nearest(point: GeoPoint): PlaceSuggestion? = fetchNearestPlace(point)
