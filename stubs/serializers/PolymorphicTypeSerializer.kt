// kotlinx.serialization's PolymorphicSerializer under the cleaned-up name.
package serializers

typealias PolymorphicTypeSerializer<T> = kotlinx.serialization.PolymorphicSerializer<T>
