/*
 * Groups many unrelated one-argument lambdas in one class, chosen by the id given at construction.
 * Each branch casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException. The branches cover serializer lookup, a JSON element descriptor, map object
 * handling and view teardown, JSON and HTTP client settings, semantics properties and one animated
 * content transition. Branch 28 creates instances with ids 27 and 29 to compute its slide offsets.
 */
package app.util.sequence

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import builtins.NullableSerializers
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import content.ContentTransforms
import defaults.Defaults
import geometry.IntOffsetValue
import helpers.SharedHelpers
import internals.PlatformChecks
import io.ktor.client.plugins.HttpTimeoutConfig
import json.DeferredDescriptor
import jsonio.JsonStrings
import jsonparts.ElementDescriptorSupplier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import lambdas.OffsetLambda
import mapscompose.MapTagData
import mapview.MapHostView
import semantics.SemanticsDelegates
import semantics.SemanticsKeys
import semantics.SemanticsRole
import springs.SpringDefaults
import springs.SpringSpecs
import transitions.EnterAnimation
import transitions.ExitAnimation
import transitions.SlideSpec
import transitions.TransitionData
import transitions.TransitionFactory
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

// Runs one of several small functions selected by [functionId].
class SwitchFunction1(val functionId: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (functionId) {
      0 -> Defaults.provider.invoke()
      // Returns a Boolean that is true only for a null argument.
      1 -> p1 == null
      // This branch always ends by throwing NullPointerException and never returns a value.
      2 -> {
        kotlin.collections.c_2.n0(p1, null)
        throw NullPointerException()
      }
      3 -> {
        val element = p1 as CoroutineContext.Element
        // Gives null when the element is not a CoroutineDispatcher.
        element as? CoroutineDispatcher
      }
      4 -> {
        val kClass = p1 as KClass<*>
        // Falls back to a PolymorphicSerializer only for interfaces; any other class without a
        // serializer gives null.
        SharedHelpers.serializerOrNull(kClass)
          ?: if (PlatformChecks.isInterface(kClass)) PolymorphicSerializer(kClass) else null
      }
      5 -> {
        val kClass = p1 as KClass<*>
        var serializer = SharedHelpers.serializerOrNull(kClass)
        if (serializer == null) {
          serializer = if (PlatformChecks.isInterface(kClass)) PolymorphicSerializer(kClass) else null
        }
        // Same lookup as branch 4, but a serializer that is found is wrapped to accept null values
        // too; a missing one stays null.
        serializer?.let { NullableSerializers.nullable(it) }
      }
      6 -> {
        p1 as ClassSerialDescriptorBuilder
        Unit
      }
      7 -> {
        val builder = p1 as ClassSerialDescriptorBuilder
        // Adds the five JSON element kinds with lazily created descriptors from
        // ElementDescriptorSupplier ids 1 to 5; element indices 0 to 4 follow this order.
        builder.addElement("JsonPrimitive", DeferredDescriptor(ElementDescriptorSupplier(1)))
        builder.addElement("JsonNull", DeferredDescriptor(ElementDescriptorSupplier(2)))
        builder.addElement("JsonLiteral", DeferredDescriptor(ElementDescriptorSupplier(3)))
        builder.addElement("JsonObject", DeferredDescriptor(ElementDescriptorSupplier(4)))
        builder.addElement("JsonArray", DeferredDescriptor(ElementDescriptorSupplier(5)))
        Unit
      }
      8 -> {
        val entry = p1 as Map.Entry<*, *>
        val key = entry.key as String
        val value = entry.value as JsonElement
        val builder = StringBuilder()
        // Formats one object entry as the key quoted by JsonStrings, a colon, then the value's
        // string form.
        JsonStrings.appendQuoted(builder, key)
        builder.append(':').append(value).toString()
      }
      9 -> CameraPositionState(p1 as CameraPosition)
      10 -> {
        p1 as Circle
        Unit
      }
      11 -> {
        p1 as MapHostView
        Unit
      }
      12 -> {
        val view: View = p1 as MapHostView
        val tag = view.tag
        val tagData = tag as MapTagData
        // Drops the callbacks stored in the tag and moves the observer to DESTROYED only if it got
        // past INITIALIZED. It then clears the tag, so a repeated call on the same view finds null
        // and its MapTagData cast throws.
        view.context.unregisterComponentCallbacks(tagData.componentCallbacks)
        val observer = tagData.lifecycleObserver
        if ((observer.currentState as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
          observer.moveToState(Lifecycle.State.DESTROYED)
        }
        view.tag = null
        Unit
      }
      13 -> {
        p1 as Marker
        // The only Marker branch that returns a Boolean; branches 14 to 16 return Unit.
        false
      }
      14 -> {
        p1 as Marker
        Unit
      }
      15 -> {
        p1 as Marker
        Unit
      }
      16 -> {
        p1 as Marker
        Unit
      }
      17 -> MarkerState(p1 as LatLng)
      18 -> {
        p1 as Polyline
        Unit
      }
      19 -> {
        val settings = p1 as JsonBuilder
        // Unknown keys are skipped on decode; with explicitNulls off, null values are not written
        // and absent nullable fields decode as null.
        settings.ignoreUnknownKeys = true
        settings.explicitNulls = false
        Unit
      }
      20 -> {
        val config = p1 as HttpTimeoutConfig
        // All three timeouts are in milliseconds: 15 s to connect, 20 s of socket inactivity, 30 s
        // for the whole request.
        val connectTimeout = 15000L
        HttpTimeoutConfig.toLongMilliseconds(connectTimeout)
        config.connectTimeoutMillis = connectTimeout
        val socketTimeout = 20000L
        HttpTimeoutConfig.toLongMilliseconds(socketTimeout)
        config.socketTimeoutMillis = socketTimeout
        val requestTimeout = 30000L
        HttpTimeoutConfig.toLongMilliseconds(requestTimeout)
        config.requestTimeoutMillis = requestTimeout
        Unit
      }
      21 -> {
        val settings = p1 as JsonBuilder
        // Like branch 19, but explicitNulls keeps its default.
        settings.ignoreUnknownKeys = true
        Unit
      }
      22 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        val properties = SemanticsDelegates.properties
        val key = SemanticsKeys.roleKey
        val property = properties[3]
        // Sets the role to SemanticsRole(1); branch 26 does the same with SemanticsRole(0).
        key.setValue(receiver, SemanticsRole(1))
        Unit
      }
      23 -> {
        val s = p1 as String
        // first() throws NoSuchElementException on an empty string; the result is a String because
        // one character can uppercase to several.
        s.first().uppercase()
      }
      24 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        val properties = SemanticsDelegates.properties
        // Branch 25 does exactly the same as this one.
        receiver.set(SemanticsKeys.flagKey, Unit)
        Unit
      }
      25 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        val properties = SemanticsDelegates.properties
        receiver.set(SemanticsKeys.flagKey, Unit)
        Unit
      }
      26 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        val properties = SemanticsDelegates.properties
        val key = SemanticsKeys.roleKey
        val property = properties[3]
        key.setValue(receiver, SemanticsRole(0))
        Unit
      }
      // Identity on Int; branch 28 uses it as the slide-in offset function.
      27 -> p1 as Int
      28 -> {
        p1 as AnimatedContentTransitionScope<*>
        val slideInOffset = SwitchFunction1(27)
        val converter = TransitionFactory.converter
        val threshold = SpringDefaults.threshold
        val enterOffset = SharedHelpers.packOffset(1, 1)
        // The enter and exit springs are made with identical arguments, and each slide is joined
        // with a fade before both go into one content transform.
        val enterSpring = SpringSpecs.create(400.0f, 1, IntOffsetValue(enterOffset))
        val enterSlide = OffsetLambda(6, slideInOffset)
        val enter = EnterAnimation(
          TransitionData(null, SlideSpec(enterSlide, enterSpring), null, null, false, null, 61)
        ).plus(TransitionFactory.fadeIn(null, 3))
        // Id 29 has no branch of its own and falls to the else case, so the exit offset is the
        // negated input. For example, 120 gives -120, the opposite sign of the enter offset from
        // id 27.
        val slideOutOffset = SwitchFunction1(29)
        val exitOffset = SharedHelpers.packOffset(1, 1)
        val exitSpring = SpringSpecs.create(400.0f, 1, IntOffsetValue(exitOffset))
        val exitSlide = OffsetLambda(7, slideOutOffset)
        ContentTransforms.combine(
          enter,
          ExitAnimation(
            TransitionData(null, SlideSpec(exitSlide, exitSpring), null, null, false, null, 61)
          ).plus(TransitionFactory.fadeOut(null, 3))
        )
      }
      else -> -(p1 as Int)
    }
  }
}
