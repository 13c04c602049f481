package app.di

import app.hilt.activity.ActivityComponent
import app.hilt.component.GeneratedComponent

/** The activity-retained component: lives as long as the activity's ViewModelStore. */
class ActivityRetainedComponent(val singletonComponent: AppSingletonComponent) : GeneratedComponent, ActivityComponent {
    val activityRetainedComponent: ActivityRetainedComponent = this
}
