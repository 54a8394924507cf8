/*
 * Wraps a single JvmPrimitiveType; the constants in JvmPrimitiveTypes are its instances.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class PrimitiveTypeValue extends JvmPrimitiveTypes {
    public final JvmPrimitiveType jvmPrimitiveType;

    public PrimitiveTypeValue(JvmPrimitiveType jvmPrimitiveType) {
        this.jvmPrimitiveType = jvmPrimitiveType;
    }
}
