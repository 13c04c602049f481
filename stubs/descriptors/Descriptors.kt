// kotlinx.serialization descriptor pieces the ValueSupplier copy uses. ContextDescriptor is the
// library's (private) descriptor of a contextual/polymorphic class; BuiltDescriptor a built
// descriptor with its type parameters.
package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Equals only itself; the library's ContextDescriptor compares original and kClass.
 */
class ContextDescriptor(private val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
  override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}

interface BuiltDescriptor : SerialDescriptor {
  val typeParameters: Array<SerialDescriptor>
}

object PolymorphicKindHolder {
  @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
  val openKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
}

object ObjectKindHolder {
  val objectKind = kotlinx.serialization.descriptors.StructureKind.OBJECT
}
