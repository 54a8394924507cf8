// Stand-in for kotlin-reflect's type attributes and erasure attributes under the name the code gives them.
package typeattrs

import app.types2.SimpleType
import descriptors.TypeParameterDecl

data class TypeAttributes(
    val attributes: List<Any?>,
    val defaultType: SimpleType? = null,
    val visitedTypeParameters: Set<TypeParameterDecl>? = null
) {
    companion object {
        @JvmField
        val EMPTY = TypeAttributes(emptyList())
    }
}
