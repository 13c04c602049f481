// R8 name of Ktor's TypeInfo, for the library copy in ui/util/UiHelpers only (compile-only).
package b6

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * A plain class here, so two instances are equal only when they are the same object, unlike Ktor's
 * TypeInfo, which compares by value.
 */
class a_2(val type: KClass<*>, val reifiedType: Type, val kotlinType: KType?)
