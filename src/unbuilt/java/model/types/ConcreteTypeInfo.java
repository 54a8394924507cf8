/*
 * A concrete type-information record that adds nothing of its own. It passes all seven values to
 * the base and inherits its empty supertypes.
 */
package model.types;

import java.util.Collection;

public final class ConcreteTypeInfo extends AbstractTypeInfo {
    public ConcreteTypeInfo(Object value, String name, TypeRef typeRef, Object defaultValue, common.Mask mask, Collection annotations, Collection parameters) {
        super(value, name, typeRef, defaultValue, mask, annotations, parameters);
    }
}
