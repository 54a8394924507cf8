/*
 * Models the constructor of a captured type built from a single type argument. It is never
 * denotable, has no type parameters and no declaration, and takes its built-ins from the
 * constructor of the projected type. Its supertype depends on the projection kind.
 */
package app.captured

import app.builtins.BuiltInsType
import app.descriptors.ClassifierDescriptor
import app.inference.NewCapturedTypeConstructor
import app.platform.Platform
import app.types2.KotlinType
import app.types2.TypeArgument
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeConstructor(override val projection: TypeArgument) : TypeConstructor {
    var original: NewCapturedTypeConstructor? = null

    override val isDenotable: Boolean get() = false
    override val parameters: List<Nothing> get() = emptyList()

    override val builtIns: BuiltInsType get() = projection.type.constructor.builtIns

    override val supertypes: Collection<KotlinType> get() {
        // An out-projection has its projected type as supertype. An in-projection or an invariant
        // projection falls back to nullable Any.
        val superType = if (projection.projectionKind == Variance.OUT_VARIANCE) projection.type else builtIns.nullableAnyType
        return Platform.listOf(superType)
    }

    override val declarationDescriptor: ClassifierDescriptor? get() = null

    init {
        // The projection kind is only read here; nothing is checked.
        projection.projectionKind
    }

    override fun toString() = "CapturedTypeConstructor($projection)"
}
