/*
 * A type wrapper whose nullability depends on kind: 0 means not marked nullable, and any other
 * value means nullable. Replacing the type constructor keeps that choice but turns any non-zero
 * kind into 1.
 */
package app.types2;

public final class NullableTypeWrapper extends FlowCollector {
    public final int kind;

    public NullableTypeWrapper(SelectionTouchLambda typeConstructor, int kind) {
        super(typeConstructor);
        this.kind = kind;
    }

    @Override
    public final boolean isMarkedNullable() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final SuspendFunction2 withNewTypeConstructor(SelectionTouchLambda typeConstructor) {
        // For example, kind 5 reports nullable, and the copy made here has kind 1, which still
        // reports nullable.
        switch (this.kind) {
            case 0:
                return new NullableTypeWrapper(typeConstructor, 0);
            default:
                return new NullableTypeWrapper(typeConstructor, 1);
        }
    }
}
