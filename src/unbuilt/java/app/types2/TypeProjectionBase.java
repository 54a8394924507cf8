/*
 * A type whose unwrap returns itself. Subclasses provide versions with new arguments, nullability
 * or annotations, each typed as this class so the calls can chain.
 */
package app.types2;

import app.core.EmptyMarker;

public abstract class TypeProjectionBase extends KotlinType {
    @Override
    public final TypeProjectionBase unwrap() {
        return this;
    }

    public abstract TypeProjectionBase withArguments(ArgumentList list);

    public abstract TypeProjectionBase withNullability(boolean z);

    public abstract TypeProjectionBase withAnnotations(EmptyMarker emptyMarker);
}
