// kotlinx.serialization's buildSerialDescriptor under the cleaned-up name (ValueSupplier copy).
package builders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Passes everything unchanged to kotlinx.serialization's buildSerialDescriptor, spreading
 * typeParameters and calling builder on its receiver.
 */
object DescriptorBuilders {
  @OptIn(InternalSerializationApi::class)
  fun build(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: (ClassSerialDescriptorBuilder) -> Unit,
  ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
