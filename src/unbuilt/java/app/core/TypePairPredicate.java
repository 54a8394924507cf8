/*
 * Declares one comparison of two TypeCtorDescriptor values, returning whether an implementation
 * treats them as equal.
 */
package app.core;

import app.types2.TypeCtorDescriptor;

public interface TypePairPredicate {
    boolean areEqual(TypeCtorDescriptor first, TypeCtorDescriptor second);
}
