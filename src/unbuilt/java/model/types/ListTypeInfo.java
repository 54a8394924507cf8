package model.types;

import java.util.ArrayList;
import java.util.List;

public final class ListTypeInfo extends AbstractTypeInfo {
    public final Object owner;
    public final List supertypes;

    public ListTypeInfo(Object obj, Object obj2, common.Mask mask, ArrayList children, List supertypes, ArrayList arrayList2) {
        // Name, type and default are always null here; children go into annotations and the last
        // list into parameters.
        super(obj, null, null, null, mask, children, arrayList2);
        this.owner = obj2;
        this.supertypes = supertypes;
    }

    @Override // model.types.AbstractTypeInfo
    public final List getSupertypes() {
        return this.supertypes;
    }
}
