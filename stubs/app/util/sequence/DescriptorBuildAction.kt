// R8-merged descriptor-builder blocks of the ValueSupplier copy: id 2 is PolymorphicSerializer's
// (a "type" string element and a contextual "value" element named after the base class), id 4
// ObjectSerializer's (no elements).
package app.util.sequence

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DescriptorBuildAction(val arg: Any?, val id: Int) : (ClassSerialDescriptorBuilder) -> Unit {
  @OptIn(InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
  override fun invoke(builder: ClassSerialDescriptorBuilder) {
    // Only elements are added and the builder's annotations stay empty, whereas
    // kotlinx.serialization's PolymorphicSerializer and ObjectSerializer also set the descriptor's
    // annotations from their class annotations in this block.
    if (id == 2) {
      val serializer = arg as PolymorphicSerializer<*>
      builder.element("type", String.serializer().descriptor)
      builder.element(
        "value",
        buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL),
      )
    }
  }
}
