// Stand-in for kotlin-reflect's type-system internals under the names the code gives them (the served
// classes have other member names): types, their constructors and arguments, substitution and
// flexible types, as the copied upper-bound erasure code uses them.
package app.types2

import descriptors.TypeParameterDecl
import kotlin.reflect.jvm.internal.impl.types.Variance
import typeattrs.TypeAttributes

interface TypeConstructor {
    val parameters: List<TypeParameterDecl>
    fun declarationDescriptor(): Any?
}

interface TypeArgument {
    fun type(): KotlinType
}

abstract class KotlinType {
    abstract fun typeConstructor(): TypeConstructor
    abstract fun arguments(): List<TypeArgument>
    abstract fun unwrap(): UnwrappedType
}

abstract class UnwrappedType : KotlinType() {
    override fun unwrap() = this
}

abstract class SimpleType : UnwrappedType() {
    abstract fun withArguments(arguments: List<TypeArgument>): SimpleType
}

/** A flexible type: any value from [lowerBound] to [upperBound]. */
abstract class BoundedType(val lowerBound: SimpleType, val upperBound: SimpleType) : UnwrappedType()

object FlexibleTypeFactory {
    fun create(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType =
        if (lowerBound == upperBound) lowerBound else object : BoundedType(lowerBound, upperBound) {
            override fun typeConstructor() = lowerBound.typeConstructor()
            override fun arguments() = lowerBound.arguments()
        }
}

/** The star projection of [parameter]: its first upper bound stands for any argument. */
class StarArgument(val parameter: TypeParameterDecl) : TypeArgument {
    override fun type() = parameter.upperBounds.first()
}

fun interface TypeSubstitution {
    fun get(type: KotlinType): TypeArgument?
}

class TypeSubstitutor(private val substitution: TypeSubstitution) {
    fun substitution() = substitution

    /** [type] with each argument the substitution knows replaced; [variance] is where it stands. */
    fun safeSubstitute(variance: Variance, type: UnwrappedType): KotlinType =
        if (type is SimpleType) type.withArguments(type.arguments().map { substitution.get(it.type()) ?: it }) else type
}

class ErasureKey(val typeParameter: TypeParameterDecl, val typeAttr: TypeAttributes) {
    override fun equals(other: Any?) = other is ErasureKey && other.typeParameter == typeParameter && other.typeAttr == typeAttr
    override fun hashCode() = typeParameter.hashCode() * 31 + typeAttr.hashCode()
}

fun SimpleType.replaceArguments(arguments: List<TypeArgument>): SimpleType =
    if (arguments == arguments()) this else withArguments(arguments)

/** The erased type keeps what [from] was enhanced with; these types carry no enhancement. */
fun UnwrappedType.inheritFrom(from: KotlinType): UnwrappedType = this
