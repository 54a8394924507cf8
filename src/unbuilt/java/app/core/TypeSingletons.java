/*
 * Creates one TypeSingletons and one TypeSingleton in a static block when the class initializes;
 * TypeHolder hands out DEFAULT.
 */
package app.core;

public final class TypeSingletons {
    public static final TypeSingletons INSTANCE;
    public static final TypeSingleton DEFAULT;

    static {
        INSTANCE = new TypeSingletons();
        DEFAULT = new TypeSingleton();
    }
}
