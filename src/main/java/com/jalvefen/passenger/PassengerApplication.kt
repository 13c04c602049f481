/*
 * Builds the AppSingletonComponent lazily on the first getComponent call and returns that same
 * instance afterwards.
 */
package com.jalvefen.passenger

import android.app.Application
import app.di.AppSingletonComponent
import app.hilt.component.HiltComponentHolder

/** Holds the singleton container that every activity component is built from. */
class PassengerApplication : Application(), HiltComponentHolder {
    private val container by lazy { AppSingletonComponent(this) }

    override fun getComponent(): Any = container
}
