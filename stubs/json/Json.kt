// kotlinx.serialization.json types under the cleaned-up names the SwitchFunction1 copy uses:
// JsonSettings = JsonBuilder, JsonValue = JsonElement, DeferredDescriptor = the library's lazily
// built descriptor.
package json

import kotlinx.serialization.descriptors.SerialDescriptor

typealias JsonSettings = kotlinx.serialization.json.JsonBuilder

typealias JsonValue = kotlinx.serialization.json.JsonElement

class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor by LazyDescriptor(deferred)

private class LazyDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor by DelegateHolder(deferred).original

private class DelegateHolder(deferred: () -> SerialDescriptor) {
  val original: SerialDescriptor by lazy(deferred)
}
