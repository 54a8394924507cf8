/*
 * Stateless marker object whose toString always returns the fixed text NULL_VALUE.
 */
package app.flow.internal;

public final class NullMarker {
    @Override
    public final String toString() {
        return "NULL_VALUE";
    }
}
