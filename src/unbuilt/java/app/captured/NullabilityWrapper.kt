/*
 * Wraps a simple type so that only its marked nullability changes. Denotability, approximation
 * state, annotation replacement and approximation all forward to the delegate.
 */
package app.captured

import app.annotations.Annotations
import app.descriptors.ClassDescriptor
import app.types2.KotlinType
import app.types2.SimpleType
import app.types2.TypeArgument
import kotlin.reflect.jvm.internal.impl.types.Variance

class NullabilityWrapper(
        val delegate: SimpleType,
        val isNullable: Boolean
) : SimpleType() {
    override val isDenotable: Boolean get() = delegate.isDenotable
    override fun isApproximated() = delegate.isApproximated()
    /**
     * This value comes from the constructor flag, not from the delegate, so a non-null delegate
     * can be reported as nullable and the reverse.
     */
    override val isMarkedNullable get() = isNullable

    override fun replaceAnnotations(annotations: Annotations): Annotations = delegate.replaceAnnotations(annotations)
    override fun getReplacement(ktType: KotlinType): TypeArgument? {
        // The delegate's replacement is substituted against the class that declares the given
        // type's constructor. A declaration that is not a class passes null, and a null
        // replacement returns null.
        return delegate.getReplacement(ktType)?.substituteIfNeeded(ktType.constructor.declarationDescriptor as? ClassDescriptor)
    }

    override fun approximateType(position: Variance, topLevelType: KotlinType): KotlinType {
        return delegate.approximateType(position, topLevelType)
    }
}
