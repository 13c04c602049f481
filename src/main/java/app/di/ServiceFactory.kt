/*
 * Builds the app's services on demand: get() picks one by index and reads its inputs from
 * container. Those inputs are the application context from applicationContextModule.k, or the
 * objects returned by apiProvider and tokenStoreProvider. Each call builds its result again,
 * except index 11, which returns PlaceAutocomplete itself. An index outside 0 to 13 throws
 * AssertionError carrying the index.
 */
package app.di

import app.jalvefen.auth.AuthRepository
import auth.otp.AuthService
import auth.otp.UserRole
import com.google.android.gms.common.ConnectionResult
import app.passenger.remote.ContactsRepository
import app.passenger.remote.PassengerApi
import app.passenger.remote.PlaceApi
import app.passenger.remote.RideRemoteDataSource
import app.location.LocationSource
import app.network.NetworkMonitor
import app.push.PushService
import ride.socket.WebSocketClient
import auth.session.SessionTokenStore
import app.passenger.remote.PlaceAutocomplete
import app.updates.UpdateConfig
import app.updates.UpdateRepository

class ServiceFactory(
    val container: AppSingletonComponent,
    val index: Int,
) : D5.c_2<Any> {

    override fun get(): Any = when (index) {
        // Indexes 0 and 1 build the same thing: a NetworkMonitor over the application context,
        // after passing that context to s0.c_2.t.
        0 -> container.applicationContextModule.k.let { s0.c_2.t(it);
            NetworkMonitor(it)
        }
        1 -> container.applicationContextModule.k.let { s0.c_2.t(it);
            NetworkMonitor(it)
        }
        2 -> container.applicationContextModule.k.let { s0.c_2.t(it);
            // Needs both the context and the AuthRepository from apiProvider. If the provider
            // returns another type, the cast throws ClassCastException.
            UpdateRepository(
                it,
                container.apiProvider.get() as AuthRepository,
                UpdateConfig()
            )
        }
        // Only this index constructs an AuthRepository, from d7.l_2.l() and the token store. Every
        // other index that needs one reads it from apiProvider.
        3 -> (container.tokenStoreProvider.get() as SessionTokenStore).let { AuthRepository(
            d7.l_2.l(), it,
        ) }
        4 -> container.applicationContextModule.k.let { s0.c_2.t(it);
            SessionTokenStore(it)
        }
        5 -> (container.apiProvider.get() as AuthRepository).let {
            WebSocketClient(
                d7.l_2.l(),
                it
            )
        }
        // apiProvider is queried before tokenStoreProvider, and AuthService takes them in that
        // order with the role fixed to PASSENGER.
        6 -> (container.apiProvider.get() as AuthRepository).let { api -> (container.tokenStoreProvider.get() as SessionTokenStore).let { tokenStore -> AuthService(
            api, tokenStore, UserRole.PASSENGER,
        ) } }
        7 -> (container.apiProvider.get() as AuthRepository).let { ContactsRepository(it) }
        8 -> (container.apiProvider.get() as AuthRepository).let { RideRemoteDataSource(it) }
        9 -> (container.apiProvider.get() as AuthRepository).let { PlaceApi(it) }
        10 -> container.applicationContextModule.k.let { s0.c_2.t(it)
            // Mode 1 when the availability check reports SUCCESS; mode 0 otherwise or when the check fails
            val available = runCatching { c3.d_2.d.b(it, c3.e_2.a) == ConnectionResult.SUCCESS }.getOrDefault(false)
            if (available) LocationSource(it, 1)
            else LocationSource(it, 0)
        }
        11 -> container.applicationContextModule.k.let { s0.c_2.t(it); PlaceAutocomplete }
        12 -> (container.apiProvider.get() as AuthRepository).let { PassengerApi(it) }
        // Like AuthService, PushService is fixed to UserRole.PASSENGER.
        13 -> (container.apiProvider.get() as AuthRepository).let { PushService(
            it, UserRole.PASSENGER,
        ) }
        else -> throw AssertionError("$index")
    }
}
