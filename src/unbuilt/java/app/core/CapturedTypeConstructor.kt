/*
 * A type constructor for a captured type argument that has no declaration, no parameters and is
 * not denotable. Its built-ins come from the projected type, and its supertypes come from a lazily
 * computed list. Equality is by identity of the root constructor, which is the original if one is
 * set and otherwise the instance itself.
 */
package app.core

import app.builtins.BuiltInsType
import app.captured.TypeConstructor
import app.descriptors.Annotations
import app.descriptors.ClassDescriptor
import flow.SwitchLambda
import app.typeutil.builtInsOf
import app.types2.KotlinType
import app.types2.TypeArgument

class CapturedTypeConstructor(
    private val projection: TypeArgument,
    var supertypesLazy: (() -> Any?)? = null,
    val original: CapturedTypeConstructor? = null,
    val typeParameter: ClassDescriptor? = null
) : TypeConstructor {
    
    /**
     * With PUBLICATION, racing threads may each run the initializer, but only the first result is
     * kept.
     */
    val supertypesValue = lazy(LazyThreadSafetyMode.PUBLICATION, SwitchLambda(this, 21))

    override fun getDeclarationDescriptor(): Annotations? = null
    override fun isDenotable(): Boolean = false

    override fun getBuiltIns(): BuiltInsType {
        val type = projection.type
        return builtInsOf(type)
    }

    override fun getProjection(): TypeArgument = projection

    override fun getSupertypes(): Collection<KotlinType> {
        @Suppress("UNCHECKED_CAST")
        return (supertypesValue.value as List<KotlinType>?) ?: emptyList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (CapturedTypeConstructor::class.java != other?.javaClass) return false
        
        // For example, when A has no original and B.original is A, both sides resolve to A, so A
        // equals B.
        val original2 = this.original ?: this
        val otherCtor = other as CapturedTypeConstructor
        return original2 === (otherCtor.original ?: other)
    }

    override fun getParameters(): List<Any> = emptyList()

    override fun hashCode(): Int {
        // Matches equals: a copy hashes like its original, and a root uses its identity hash.
        return original?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String {
        return "CapturedType($projection)"
    }
}
