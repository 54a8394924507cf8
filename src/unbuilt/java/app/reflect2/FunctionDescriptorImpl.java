/*
 * Final, concrete subclass of FunctionDescriptorBase that adds no fields or methods, so all of its
 * behaviour comes from the base class.
 */
package app.reflect2;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import source.SourceElement;
import descriptor.ContainingDeclaration;
import descriptor.Name;
import descriptor.Original;
import descriptor.Visibility;
import annotations.Annotations;

public final class FunctionDescriptorImpl extends FunctionDescriptorBase {

    public FunctionDescriptorImpl(ContainingDeclaration containingDeclaration, Annotations original,
                                  Modality modality, Name name,
                                  boolean superCalls, SourceElement sourceElement,
                                  Visibility visibility, Original kind, CallableMemberDescriptor.Kind override,
                                  boolean infix, Pair operator) {
        // All eleven arguments go to the base constructor in the order they are received; several
        // parameter names differ from their types, so position, not name, decides which base slot
        // each value fills.
        super(containingDeclaration, original, modality, name, superCalls, sourceElement, visibility,
                kind, override, infix, operator);
    }
}
