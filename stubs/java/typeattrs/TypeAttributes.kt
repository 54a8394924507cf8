// Stand-in for kotlin-reflect's type attributes and erasure attributes under the name the code gives them.
package typeattrs

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

data class TypeAttributes(
    val attributes: List<Any?>,
    val defaultType: SimpleType? = null,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null
) {
    companion object {
        @JvmField
        val EMPTY = TypeAttributes(emptyList())
    }
}
