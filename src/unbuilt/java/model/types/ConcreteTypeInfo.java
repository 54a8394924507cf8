package model.types;

import java.util.Collection;

/**
 * Adds nothing to the base; it only makes it instantiable.
 */
public final class ConcreteTypeInfo extends AbstractTypeInfo {
    public ConcreteTypeInfo(Object obj, String str, TypeRef typeRef, Object obj2, common.Mask mask, Collection collection, Collection collection2) {
        super(obj, str, typeRef, obj2, mask, collection, collection2);
    }
}
