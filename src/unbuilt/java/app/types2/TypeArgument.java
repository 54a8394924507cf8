/*
 * Base for a type argument made of three parts that subclasses supply: a variance, a
 * star-projection flag and a type. Equality, hashing and text are all built from those parts
 * alone, so two arguments of different subclasses with equal parts compare equal.
 */
package app.types2;

import app.core.EmptyMarker;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class TypeArgument implements markers.TypeArgumentMarker {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeArgument)) {
            return false;
        }
        TypeArgument other = (TypeArgument) obj;
        if (isStarProjection() != other.isStarProjection()) {
            return false;
        }
        if (getVariance() != other.getVariance()) {
            return false;
        }
        if (!getType().equals(other.getType())) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = getVariance().hashCode();
        // The hash starts from the variance hash times 31, then adds 19 for a special type, 17 for
        // a star projection, or otherwise the type's own hash. For example, variance hash 2 on a
        // star projection of an ordinary type gives 2*31+17 = 79.
        return TypeChecks.isSpecialType(getType()) ? (iHashCode * 31) + 19 : (iHashCode * 31) + (isStarProjection() ? 17 : getType().hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        // A star projection always prints as a bare asterisk, whatever its variance or type.
        if (isStarProjection()) {
            return "*";
        }
        // Invariant arguments print only the type. Any other variance is printed before the type,
        // separated by a space.
        if (getVariance() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getVariance() + " " + getType();
    }

    public abstract Variance getVariance();

    public abstract boolean isStarProjection();

    public abstract KotlinType getType();

    public abstract TypeArgument project(EmptyMarker kotlinTypeMarker);
}
