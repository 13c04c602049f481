/*
 * Groups zero-argument lambdas chosen by an id, each working on the one captured argument.
 * generateSequence uses id 0 to hand back its seed unchanged. The other ids build serializer
 * descriptors, request location permissions, open location settings, rerun a ride search, read
 * download progress or schedule an update dismissal.
 */
package app.util.sequence

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.map.view.RidePlanViewModel
import app.updates.DownloadingState
import app.updates.UpdateManager
import app.updates.UpdateState
import builders.DescriptorBuilders
import descriptors.BuiltDescriptor
import descriptors.ContextDescriptor
import descriptors.ObjectKindHolder
import descriptors.PolymorphicKindHolder
import internals.DescriptorSupport
import internals.SingletonSerializer
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

// Returns one of several small values selected by [functionId].
class ValueSupplier(
  val arg: Any?,
  val functionId: Int
) : Function0<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    return when (functionId) {
      0 -> arg
      1 -> {
        arg as AbstractLongTimeSource
        // Ignores the time source and always returns zero.
        0L
      }
      2 -> {
        val serializer = arg as PolymorphicSerializer<*>
        // Builds an open polymorphic descriptor with no element descriptors; ContextDescriptor
        // links it to the serializer's base class.
        val descriptor = DescriptorBuilders.build(
          "kotlinx.serialization.Polymorphic",
          PolymorphicKindHolder.openKind, arrayOf<SerialDescriptor>(),
          DescriptorBuildAction(serializer, 2)
        )
        ContextDescriptor(descriptor, serializer.baseClass)
      }
      // Takes the classifier of the first type in the list; an empty list throws
      // IndexOutOfBoundsException.
      3 -> ((arg as ArrayList<*>)[0] as KType).classifier
      4 -> {
        val descriptor = arg as BuiltDescriptor
        DescriptorSupport.compute(descriptor, descriptor.typeParameters)
      }
      5 -> DescriptorBuilders.build(
        "kotlin.Unit",
        ObjectKindHolder.objectKind, arrayOf<SerialDescriptor>(),
        DescriptorBuildAction(arg as SingletonSerializer, 4)
      )
      6 -> (arg as Array<*>).iterator()
      // Asks for fine and coarse location in a single request; the launcher's registered callback
      // receives the result.
      7 -> {
        (arg as ActivityResultLauncher<Array<String>>).launch(
          arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
          )
        )
        Unit
      }
      8 -> {
        (arg as Context).startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        Unit
      }
      9 -> {
        val viewModel = arg as RidePlanViewModel
        // Runs the search again with the text held in the current state value.
        viewModel.search(viewModel.stateFlow.value.search.text, true)
        Unit
      }
      // Throws ClassCastException for any update state other than DownloadingState.
      10 -> (arg as UpdateState as DownloadingState).progress
      else -> {
        (arg as UpdateManager).dismissLater()
        Unit
      }
    }
  }
}
