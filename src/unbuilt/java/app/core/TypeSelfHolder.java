/*
 * Extends TypeHolder and exposes TypeSingletons.INSTANCE as selfInstance, which
 * TypeHolder.createInstance reads while building its INSTANCE.
 */
package app.core;

public interface TypeSelfHolder extends TypeHolder {
    TypeSingletons selfInstance = TypeSingletons.INSTANCE;
}
