/*
 * Substitutes a type by projecting its representative type invariantly through the type projector
 * and returning the lower bound of that projection.
 */
package app.core

import app.model.KotlinTypeMarker
import app.model.TypeProjection
import app.types2.TypeCheckerState
import app.types2.TypeProjector
import app.types2.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeSubstitutor(
    val typeSystemContext: TypeSystemContext,
    val typeProjector: TypeProjector
) : TypeSubstitution() {
    override fun substituteType(state: TypeCheckerState, type: KotlinTypeMarker): TypeProjection {
        // The non-null assertion throws if the context gives no lower bound.
        return typeSystemContext.getLowerBound(
            this.typeProjector.project(
                Variance.INVARIANT,
                typeSystemContext.getRepresentativeType(type)
            )
        )!!
    }
}
