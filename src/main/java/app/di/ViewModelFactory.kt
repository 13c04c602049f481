/*
 * Builds one new ViewModel per get() for the index it was given. Each dependency comes from the
 * singleton container's providers, and the two ViewModels that need it also get the component's
 * SavedStateHandle. Dependencies are fetched left to right before the constructor runs, so a
 * failing cast stops the call before later providers are touched. Providers fetched earlier have
 * already built and kept their service by then.
 */
package app.di

import auth.otp.AuthService
import app.safety.SafetyViewModel
import app.safety.TripSafetyViewModel
import app.passenger.remote.ContactsRepository
import app.passenger.remote.PassengerApi
import app.passenger.remote.PlaceApi
import app.passenger.remote.RideRemoteDataSource
import app.auth.AuthViewModel
import app.location.LocationSource
import app.account.ProfileViewModel
import app.push.PushService
import ride.socket.WebSocketClient
import app.map.view.RidePlanViewModel
import app.ride3.TripViewModel
import app.ride2.RideViewModel
import app.passenger.remote.PlaceAutocomplete

/**
 * Same pattern as ServiceFactory, but indexes 4 and 5 also take the component's savedStateHandle,
 * so those objects are tied to that component.
 */
class ViewModelFactory(
    val container: AppSingletonComponent,
    val component: ViewModelComponentImpl,
    val index: Int,
) : D5.c_2<Any> {

    /**
     * Every cast assumes the matching container provider returns that type; a mismatch fails at
     * get() with ClassCastException, and an unknown index throws AssertionError.
     */
    override fun get(): Any = when (index) {
        // authServiceProvider is memoized, so this AuthService is the very instance index 6 also
        // receives.
        0 -> (container.authServiceProvider.get() as AuthService).let { AuthViewModel(
            it,
        ) }
        // Shares the one ContactsRepository with index 4.
        1 -> (container.contactsRepositoryProvider.get() as ContactsRepository).let { SafetyViewModel(
            it,
        ) }
        // The same RideRemoteDataSource instance as indexes 3 and 5.
        2 -> (container.rideDataSourceProvider.get() as RideRemoteDataSource).let { RideViewModel(
            it,
        ) }
        // Four arguments come from container providers; the fifth, B6.a_2(9), is created anew on
        // each call.
        3 -> (container.rideDataSourceProvider.get() as RideRemoteDataSource).let { p1 ->
            (container.placeApiProvider.get() as PlaceApi).let { p2 ->
                (container.locationSourceProvider.get() as LocationSource).let { p3 ->
                    (container.placeAutocompleteProvider.get() as PlaceAutocomplete).let { p4 ->
                        RidePlanViewModel(
                            p1,
                            p2,
                            p3,
                            p4,
                            B6.a_2(9)
                        )
                    } } } }
        // The handle comes from this factory's own component, not from the container. So it is
        // whatever that component's builder was given.
        4 -> component.savedStateHandle.let { p1 -> (container.contactsRepositoryProvider.get() as ContactsRepository).let { p2 ->
            (container.locationSourceProvider.get() as LocationSource).let { p3 ->
                TripSafetyViewModel(
                    p1,
                    p2,
                    p3
                )
            } } }
        // Also reads the component's handle. The WebSocketClient is the container's single
        // instance.
        5 -> component.savedStateHandle.let { p1 -> (container.rideDataSourceProvider.get() as RideRemoteDataSource).let { p2 ->
            (container.webSocketClientProvider.get() as WebSocketClient).let { p3 ->
                TripViewModel(
                    p1,
                    p2,
                    p3
                )
            } } }
        // All three come from container singletons. For example, if the PushService cast failed,
        // the AuthService and PassengerApi would already exist and be kept.
        6 -> (container.authServiceProvider.get() as AuthService).let { p1 -> (container.passengerApiProvider.get() as PassengerApi).let { p2 ->
            (container.pushServiceProvider.get() as PushService).let { p3 ->
                ProfileViewModel(
                    p1,
                    p2,
                    p3
                )
            } } }
        else -> throw AssertionError("$index")
    }
}
