/*
 * Supplies the activity's ViewModelStore with a holder of a new retained component, built from the
 * application's singleton container.
 */
package app.hilt.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppSingletonComponent
import app.di.ActivityRetainedComponent
import app.hilt.component.HiltComponentHolder

/** Builds the retained component from the application's singleton container. */
class RetainedComponentFactory(val activity: ComponentActivity, val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The application must implement HiltComponentHolder and return an AppSingletonComponent;
        // otherwise a ClassCastException follows.
        val singleton = (activity.application as HiltComponentHolder).getComponent() as AppSingletonComponent
        // The result is a RetainedComponentViewModel whatever modelClass asks for, cast unchecked
        // to T.
        return RetainedComponentViewModel(ActivityRetainedComponent(singleton)) as T
    }
}
