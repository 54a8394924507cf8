/*
 * Iterates a ModCountedCollection that holds a single element, and next returns collection.element
 * once. Both next and remove compare the collection's current mod count with the one recorded at
 * construction. On a mismatch they throw ConcurrentModificationException.
 */
package app.flow.internal;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CheckedIterator implements Iterator {
    public boolean consumed;
    public final ModCountedCollection collection;
    public final int expectedModCount;

    public CheckedIterator(ModCountedCollection collection) {
        this.collection = collection;
        this.expectedModCount = ModCountedCollection.initModCount(collection);
    }

    public final void checkModCount() {
        ModCountedCollection collection = this.collection;
        if (ModCountedCollection.getModCount(collection) != expectedModCount) {
            throw new ConcurrentModificationException("ModCount: " + ModCountedCollection.modCountInfo(collection) + "; expected: " + expectedModCount);
        }
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        // consumed is set before the mod-count check, so a failed check still ends the iteration
        // and hasNext then reports false.
        consumed = true;
        checkModCount();
        return collection.element;
    }

    @Override
    public final void remove() {
        checkModCount();
        collection.clear();
    }
}
