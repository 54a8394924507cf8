package model.types;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class AbstractTypeInfo {
    public final common.Mask typeParam;
    public final Object value;
    public final String name;
    public final TypeRef type;
    public final Object defaultValue;
    public final Object annotations;
    public final Object parameters;

    /**
     * Values are stored as given with no null checks; EmptyTypeInfo passes null for value, name,
     * type and default.
     */
    public AbstractTypeInfo(Object obj, String str, TypeRef typeRef, Object obj2, common.Mask mask, Collection collection, Collection collection2) {
        this.value = obj;
        this.name = str;
        this.type = typeRef;
        this.defaultValue = obj2;
        this.typeParam = mask;
        this.annotations = collection;
        this.parameters = collection2;
    }

    /**
     * No supertypes by default; ListTypeInfo overrides this with its stored list.
     */
    public List getSupertypes() {
        return EmptyList.INSTANCE;
    }
}
