/*
 * Supplies a NoOpListener; DEFAULT is an IndexedFactory built with 3.
 */
package app.image;

import factories.IndexedFactory;

public interface StateProvider {
    public static final IndexedFactory DEFAULT = new IndexedFactory(3);

    NoOpListener provideState();
}
