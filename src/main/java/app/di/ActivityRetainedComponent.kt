/*
 * Retained-scope component that carries the singleton container, so activity components can be
 * built from it.
 */
package app.di

import app.hilt.activity.ActivityComponentBuilderEntryPoint
import app.hilt.component.GeneratedComponent

/** The activity-retained component: lives as long as the activity's ViewModelStore. */
class ActivityRetainedComponent(val singletonComponent: AppSingletonComponent) : GeneratedComponent, ActivityComponentBuilderEntryPoint {
    /**
     * Points at this same instance.
     */
    val activityRetainedComponent: ActivityRetainedComponent = this
}
