/*
 * Base record for type information: value, name, type reference, default value, mask, annotations
 * and parameters, each fixed at construction. getSupertypes returns an empty list unless a
 * subclass overrides it.
 */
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

    public AbstractTypeInfo(Object value, String name, TypeRef typeRef, Object defaultValue, common.Mask mask, Collection annotations, Collection parameters) {
        this.value = value;
        this.name = name;
        this.type = typeRef;
        this.defaultValue = defaultValue;
        this.typeParam = mask;
        // The annotation and parameter collections are kept as passed, not copied, and are exposed
        // only as Object.
        this.annotations = annotations;
        this.parameters = parameters;
    }

    public List getSupertypes() {
        return EmptyList.INSTANCE;
    }
}
