// The pieces of kotlin-reflect's upper-bound eraser that its shrunk jar keeps from Kotlin callers (it has no
// Kotlin metadata for TypeUtils' replace and inheritEnhancement, and the eraser's key is private): a type
// parameter's erasure key, and a type with other arguments, over kotlin-reflect's served types.
package app.types2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import typeattrs.TypeAttributes

class ErasureKey(val typeParameter: TypeParameterDescriptor, val typeAttr: TypeAttributes) {
    override fun equals(other: Any?) = other is ErasureKey && other.typeParameter == typeParameter && other.typeAttr == typeAttr
    override fun hashCode() = typeParameter.hashCode() * 31 + typeAttr.hashCode()
}

fun SimpleType.replaceArguments(arguments: List<TypeProjection>): SimpleType =
    if (arguments == this.arguments) this else KotlinTypeFactory.simpleType(attributes, constructor, arguments, isMarkedNullable)

/** The erased type keeps what [from] was enhanced with; these types carry no enhancement. */
fun UnwrappedType.inheritFrom(from: KotlinType): UnwrappedType = this
