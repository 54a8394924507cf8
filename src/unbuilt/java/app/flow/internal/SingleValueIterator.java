/*
 * Iterator that yields exactly one element and then stops, with kind picking what that element is.
 * With kind 0 it returns value itself. With any other kind it casts value to Entry and returns
 * that entry's kind field. Both modes share the hasMore flag and reject remove.
 */
package app.flow.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.model.Tagged;
import app.valueholder.Entry;

public final class SingleValueIterator implements Iterator, Tagged {
    public final int kind;
    public final Object value;
    // 只产出一个元素：取出后置为 false
    public boolean hasMore = true;

    public SingleValueIterator(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return switch (kind) {
            case 0 -> hasMore;
            // hasNext ignores kind, since both branches return hasMore.
            default -> hasMore;
        };
    }

    @Override
    public final Object next() {
        return switch (kind) {
            case 0 -> {
                if (!hasMore) {
                    throw new NoSuchElementException();
                }
                hasMore = false;
                yield value;
            }
            default -> {
                if (!hasMore) {
                    throw new NoSuchElementException();
                }
                hasMore = false;
                // A value that is not an Entry fails here with ClassCastException, and hasMore is
                // already false by then.
                yield ((Entry) value).kind;
            }
        };
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0 -> {
                throw new UnsupportedOperationException();
            }
            default -> {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
