/*
 * Creates each app-wide service lazily through one memoizing provider per index, so every caller
 * shares a single instance. The constructor builds nothing except the context holder.
 */
package app.di

import android.content.Context
import app.hilt.component.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The singleton component: one instance of each service, built on first use by ServiceFactory.
 */
class AppSingletonComponent(context: Context) : GeneratedComponent {
    /**
     * Keeps the application context, never the Context passed in, so a shorter-lived context is
     * not retained.
     */
    val applicationContextModule = ApplicationContextModule(context.applicationContext)

    /**
     * Passing this while construction is still running is safe here, because no ServiceFactory
     * code runs until the first get().
     */
    val connectivityMonitorProvider: Provider<Any> = single(0)
    val networkMonitorProvider: Provider<Any> = single(1)
    val updateRepositoryProvider: Provider<Any> = single(2)
    val apiProvider: Provider<Any> = single(3)
    val tokenStoreProvider: Provider<Any> = single(4)
    val webSocketClientProvider: Provider<Any> = single(5)
    val authServiceProvider: Provider<Any> = single(6)
    val contactsRepositoryProvider: Provider<Any> = single(7)
    val rideDataSourceProvider: Provider<Any> = single(8)
    val placeApiProvider: Provider<Any> = single(9)
    val locationSourceProvider: Provider<Any> = single(10)
    val placeAutocompleteProvider: Provider<Any> = single(11)
    val passengerApiProvider: Provider<Any> = single(12)
    val pushServiceProvider: Provider<Any> = single(13)

    /**
     * DoubleCheck builds the object on the first get() and returns that same object afterwards,
     * across threads as well.
     */
    private fun single(index: Int): Provider<Any> = DoubleCheck.provider(ServiceFactory(this, index))

    class ApplicationContextModule(@JvmField val k: Context)
}
