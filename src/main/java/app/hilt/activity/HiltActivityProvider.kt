/*
 * Builds and caches the dependency component for an activity. A provider made from the main
 * activity builds the activity component. It holds a second provider for the same activity, which
 * supplies the retained component kept in a ViewModel. Each provider builds its component once,
 * under double-checked locking on its own lock.
 */
package app.hilt.activity

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentImpl
import app.di.ActivityRetainedComponent
import app.hilt.component.GeneratedComponent
import app.hilt.component.HiltComponentHolder
import app.hilt.entry.ComponentResolver
import com.jalvefen.passenger.MainActivity

/**
 * Lazily provides the Hilt component for a Hilt-injected Activity and its
 * ViewModels.
 */
class HiltActivityProvider : HiltComponentHolder {
  /**
   * Set only under the lock; volatile lets the unlocked null check see a component that another
   * thread finished building.
   */
  @Volatile var component: GeneratedComponent? = null
  // 0 builds the activity component, 1 the retained component kept in a ViewModel.
  val kind: Int
  val lock: Any
  val activity: ComponentActivity
  // The provider of the retained component for kind 0, the activity itself for kind 1.
  val retainedSource: Any

  constructor(activity: MainActivity) {
    kind = 0
    lock = Any()
    this.activity = activity
    // Kind 0 keeps a kind-1 provider for the same activity, which createComponent later asks for
    // the retained component.
    retainedSource = HiltActivityProvider(activity as ComponentActivity)
  }

  constructor(activity: ComponentActivity) {
    kind = 1
    lock = Any()
    this.activity = activity
    retainedSource = activity
  }

  override fun getComponent(): Any {
    when (kind) {
      0 -> {
        // The outer check skips the lock once the component is built; the inner check stops two
        // threads that both saw null from building it twice.
        if (component == null) {
          synchronized(lock) {
            if (component == null) {
              component = createComponent()
            }
          }
        }

        return component as ActivityComponentImpl
      }
      else -> {
        if (component == null) {
          synchronized(lock) {
            if (component == null) {
              val owner = activity
              val factoryOwner = retainedSource as ComponentActivity
              val factory = RetainedComponentFactory(factoryOwner, 0)
              // ViewModelProvider returns the ViewModel already in the activity's store, if there
              // is one, and calls the factory only when the store has none, so a recreated
              // activity reuses the retained component.
              val provider = ViewModelProvider(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras
              )
              component = provider.get(RetainedComponentViewModel::class).component
            }
          }
        }

        return component as ActivityRetainedComponent
      }
    }
  }

  fun createComponent(): ActivityComponentImpl {
    val activity: Activity = this.activity as MainActivity
    // Hosts must be attached to an application with the HiltAndroidApp
    // annotation.
    check(activity.application is HiltComponentHolder) {
      "Hilt Activity must be attached to an " +
        "@HiltAndroidApp Application." +
        " ${
          if (Application::class.java == activity.application.javaClass) "Did you forget to specify your " +
            "Application's class name in your manifest's <application />'s " +
            "android:name attribute?"
          else "Found: ${activity.application.javaClass}"
        }"
    }

    // The new activity component is built from the singleton and retained-activity parts of the
    // component that the kind-1 provider resolves to.
    val retained = ComponentResolver.resolveComponent(
      retainedSource as HiltActivityProvider,
      ActivityComponentBuilderEntryPoint::class.java
    ) as ActivityRetainedComponent
    return ActivityComponentImpl(retained.singletonComponent, retained.activityRetainedComponent)
  }
}
