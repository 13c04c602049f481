// The library's lazily built descriptor (DeferredDescriptor) that the SwitchFunction1 copy uses.
package json

import kotlinx.serialization.descriptors.SerialDescriptor

class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor by LazyDescriptor(deferred)

/**
 * Delegating to .original builds the descriptor at construction; kotlinx.serialization defers it
 * to first use.
 */
private class LazyDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor by DelegateHolder(deferred).original

private class DelegateHolder(deferred: () -> SerialDescriptor) {
  val original: SerialDescriptor by lazy(deferred)
}
