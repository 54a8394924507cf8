// Stand-in for kotlin-reflect's JavaTypeAttributes under the shape the app's code builds it with.
package attributes

import kotlin.reflect.jvm.internal.impl.types.TypeUsage

data class TypeAttributesSpec(
    val usage: TypeUsage,
    val isForAnnotationParameter: Boolean,
    val isFlexible: Boolean,
    val visitedTypeParameters: Set<Any>?,
    val mask: Int
)
