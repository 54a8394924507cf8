// Stand-in for kotlin-reflect's error type under the name the code gives it.
package errortypes

import app.types2.SimpleType
import app.types2.TypeArgument
import app.types2.TypeConstructor
import descriptors.TypeParameterDecl

/** The type that stands for one that cannot be resolved. */
class ErrorSimpleType(val message: String) : SimpleType() {
    override fun typeConstructor() = object : TypeConstructor {
        override val parameters = emptyList<TypeParameterDecl>()
        override fun declarationDescriptor() = null
    }
    override fun arguments() = emptyList<TypeArgument>()
    override fun withArguments(arguments: List<TypeArgument>) = this
}
