/*
 * Exposes a shared EmptyMarker instance through INSTANCE; the class declares nothing else.
 */
package app.core;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
