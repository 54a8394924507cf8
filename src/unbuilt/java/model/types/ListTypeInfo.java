/*
 * A type-information record with an owner and its own supertypes list, which getSupertypes returns
 * instead of the base's empty list.
 */
package model.types;

import java.util.ArrayList;
import java.util.List;

public final class ListTypeInfo extends AbstractTypeInfo {
    public final Object owner;
    public final List supertypes;

    public ListTypeInfo(Object value, Object owner, common.Mask mask, ArrayList children, List supertypes, ArrayList parameters) {
        // Name, type and default value stay null here, and the children list fills the base
        // class's annotations slot.
        super(value, null, null, null, mask, children, parameters);
        this.owner = owner;
        this.supertypes = supertypes;
    }

    @Override // model.types.AbstractTypeInfo
    public final List getSupertypes() {
        return this.supertypes;
    }
}
