/*
 * Provides one shared type-information record with no value, name, type or default value, a
 * default mask, and empty annotation and parameter lists.
 */
package model.types;

import java.util.Collection;

import kotlin.collections.EmptyList;

public final class EmptyTypeInfo extends AbstractTypeInfo {
    public static final EmptyTypeInfo INSTANCE;

    static {
        common.Mask mask = MaskedValue.DEFAULT;
        EmptyList emptyList = EmptyList.INSTANCE;
        EmptyList emptyList2 = EmptyList.INSTANCE;
        // Created once when the class loads. Its supertypes come from the base class, so they are
        // empty.
        INSTANCE = new EmptyTypeInfo(null, null, null, null, mask, emptyList, emptyList2);
    }

    public EmptyTypeInfo(Object value, String name, TypeRef typeRef, Object defaultValue, common.Mask mask, Collection annotations, Collection parameters) {
        super(value, name, typeRef, defaultValue, mask, annotations, parameters);
    }
}
