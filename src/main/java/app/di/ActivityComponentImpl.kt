/*
 * Supplies Hilt's ViewModel factory for one activity. It gives the set of ViewModel class names
 * the activity may build and a fresh builder for a ViewModel component tied to the singleton
 * container.
 */
package app.di

import app.hilt.component.GeneratedComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint

/**
 * The activity component: hands Hilt's ViewModel factories the keys and the builder of the
 * ViewModel component.
 */
class ActivityComponentImpl(
    val singletonComponent: AppSingletonComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
) : GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {

    /**
     * The class names from ViewModelComponentImpl.KEYS, the same names the component's provider
     * map is keyed by.
     */
    override fun getViewModelKeys(): Set<String> = ViewModelComponentImpl.KEYS.keys

    /**
     * A new builder is made on each call. Only the singleton container is passed to it, not the
     * retained component.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelComponentImpl.Builder(singletonComponent)

    /**
     * Calls both getters again, so the internal factory gets its own builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())
}
