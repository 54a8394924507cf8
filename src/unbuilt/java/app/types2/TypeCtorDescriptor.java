/*
 * Describes a type constructor: its containing declaration, its kind, its parameters, its
 * supertypes and whether it is inner.
 */
package app.types2;

import java.util.Collection;
import java.util.List;

public interface TypeCtorDescriptor extends markers.TypeConstructorMarker {
    descriptors.Annotations getContainingDeclaration();

    builtins.BuiltInsType getKind();

    List getParameters();

    Collection getSupertypes();

    boolean isInner();
}
