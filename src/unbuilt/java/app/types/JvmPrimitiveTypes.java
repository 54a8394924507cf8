/*
 * Base type for JVM primitive type values. Its eight constants each wrap one JvmPrimitiveType in a
 * PrimitiveTypeValue, and text output goes through JvmTypeFormatter.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class JvmPrimitiveTypes {
    public static final PrimitiveTypeValue booleanType = new PrimitiveTypeValue(JvmPrimitiveType.BOOLEAN);
    public static final PrimitiveTypeValue charType = new PrimitiveTypeValue(JvmPrimitiveType.CHAR);
    public static final PrimitiveTypeValue byteType = new PrimitiveTypeValue(JvmPrimitiveType.BYTE);
    public static final PrimitiveTypeValue doubleType = new PrimitiveTypeValue(JvmPrimitiveType.DOUBLE);
    public static final PrimitiveTypeValue floatType = new PrimitiveTypeValue(JvmPrimitiveType.FLOAT);
    public static final PrimitiveTypeValue intType = new PrimitiveTypeValue(JvmPrimitiveType.INT);
    public static final PrimitiveTypeValue longType = new PrimitiveTypeValue(JvmPrimitiveType.LONG);
    public static final PrimitiveTypeValue shortType = new PrimitiveTypeValue(JvmPrimitiveType.SHORT);

    /**
     * Final, so every subtype, including PrimitiveTypeValue, prints through the formatter.
     */
    @Override
    public final String toString() {
        return JvmTypeFormatter.format(this);
    }
}
