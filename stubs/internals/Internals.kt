// kotlinx.serialization internals under the cleaned-up names the SwitchFunction1 and ValueSupplier
// copies use: isInterface, the descriptor hash of a built descriptor, and the ObjectSerializer type.
package internals

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object PlatformChecks {
  fun isInterface(kClass: KClass<*>): Boolean = kClass.java.isInterface
}

object DescriptorSupport {
  /** The hash a built descriptor has: serial name, type parameters, element names and kinds. */
  fun compute(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
    var result = descriptor.serialName.hashCode()
    result = 31 * result + typeParameters.contentHashCode()
    val elements = descriptor.elementDescriptors
    result = 31 * result + elements.fold(1) { hash, e -> 31 * hash + e.serialName.hashCode() }
    result = 31 * result + elements.fold(1) { hash, e -> 31 * hash + e.kind.hashCode() }
    return result
  }
}

/** Stands for kotlinx.serialization's ObjectSerializer (published only for generated code). */
interface SingletonSerializer
