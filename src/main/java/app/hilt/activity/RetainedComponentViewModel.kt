package app.hilt.activity

import androidx.lifecycle.ViewModel
import app.di.ActivityRetainedComponent

/** Keeps the activity-retained component in the activity's ViewModelStore. */
class RetainedComponentViewModel(val component: ActivityRetainedComponent) : ViewModel()
