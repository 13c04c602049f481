// Library members the SwitchFunction1 copy calls in a form R8 specialised: a descriptor builder's
// element(name, descriptor) as addElement; a semantics key set on a receiver without the delegated
// property; HttpTimeoutConfig's timeout check (a positive value or none) as toLongMilliseconds.
package app.util.sequence

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import io.ktor.client.plugins.HttpTimeoutConfig
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

fun ClassSerialDescriptorBuilder.addElement(name: String, descriptor: SerialDescriptor) = element(name, descriptor)

fun <T> SemanticsPropertyKey<T>.setValue(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

fun HttpTimeoutConfig.Companion.toLongMilliseconds(value: Long?): Long? {
  require(value == null || value > 0) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS" }
  return value
}
