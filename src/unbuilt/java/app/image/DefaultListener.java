/*
 * Concrete subclass of NoOpListener; it inherits the empty error and success handlers.
 */
package app.image;

public final class DefaultListener extends NoOpListener {
}
