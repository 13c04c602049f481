/*
 * Builds one component per ViewModel for Hilt. The builder collects a SavedStateHandle, build()
 * makes the component, and its map gives a provider for each known ViewModel class name. Those
 * providers read services from the singleton container and the handle from this component.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.hilt.component.GeneratedComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider

/** One ViewModel's component: its SavedStateHandle and the providers of the app's ViewModels. */
class ViewModelComponentImpl(
    val container: AppSingletonComponent,
    val savedStateHandle: SavedStateHandle,
) : GeneratedComponent, dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Each call makes a new map and new factories, and each factory's get() makes a new ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        KEYS.mapValues { (_, index) -> ViewModelFactory(container, this, index) as Provider<ViewModel> }

    /**
     * No assisted ViewModels are offered.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()

    class Builder(val container: AppSingletonComponent) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        // savedStateHandle must be set first; otherwise checkNotNull throws IllegalStateException.
        override fun build(): dagger.hilt.android.components.ViewModelComponent =
            ViewModelComponentImpl(container, checkNotNull(handle))
    }

    /**
     * Each name must equal a ViewModel's full class name. For example, "app.ride3.TripViewModel"
     * maps to 5, which builds a TripViewModel with this component's handle.
     */
    companion object {
        /** Each ViewModel's class name and its ViewModelFactory index. */
        val KEYS = mapOf(
            "app.auth.AuthViewModel" to 0,
            "app.safety.SafetyViewModel" to 1,
            "app.ride2.RideViewModel" to 2,
            "app.map.view.RidePlanViewModel" to 3,
            "app.safety.TripSafetyViewModel" to 4,
            "app.ride3.TripViewModel" to 5,
            "app.account.ProfileViewModel" to 6,
        )
    }
}
