/*
 * Hosts the app in one Compose activity whose dependencies come from the application's singleton
 * container. The component holder hands out providers, and the lazy properties fetch
 * networkMonitor, updater and realtime only on first use. onCreate sets the root content, then
 * launches the lifecycle coroutine.
 */
package com.jalvefen.passenger

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.ContentLambda
import app.di.AppSingletonComponent
import app.di.LifecycleLaunchCoroutine
import app.hilt.activity.HiltActivityProvider
import app.hilt.component.HiltComponentHolder
import app.mappicker.MapPicker
import app.network.NetworkMonitor
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import ride.socket.WebSocketClient
import updates.Updater

/** The app's one activity: the root content, and the realtime socket while started. */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val components by lazy { HiltActivityProvider(this) }

    /**
     * The application must implement HiltComponentHolder and return an AppSingletonComponent, or
     * this cast fails on first use.
     */
    private val container: AppSingletonComponent
        get() = (application as HiltComponentHolder).getComponent() as AppSingletonComponent

    val networkMonitor by lazy { container.networkMonitorProvider.get() as NetworkMonitor }
    val mapPicker = MapPicker
    val updater by lazy { container.updateRepositoryProvider.get() as Updater }
    val realtime by lazy { container.webSocketClientProvider.get() as WebSocketClient }

    override fun componentManager(): HiltActivityProvider = components

    override fun generatedComponent(): Any = components.generatedComponent()

    /**
     * View models made for this activity go through Hilt's activity factory, which wraps the
     * default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ContentLambda(this, 3).invoke(Q.q.wrap(currentComposer), 0) }
        // Launched after setContent in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = LifecycleLaunchCoroutine(this))
    }
}
