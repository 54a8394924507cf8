/*
 * Walks a List both ways through one index that marks the gap between elements: next() reads at it
 * and steps forward, previous() steps back and reads, so nextIndex() and previousIndex() just
 * report it and one less.
 */
package util.cursor;

import java.util.List;
import java.util.ListIterator;

/**
 * 基于 {@link List} 的双向迭代器，从构造时给定的下标开始。
 * <p>
 * 越界调用 next() 或 previous() 时由底层列表抛出索引异常。
 */
public final class ListCursor implements ListIterator, app.model.Tagged {
    /**
     * Held as Object, so every method casts it back to List; add, remove and set change the list
     * that was passed to the constructor.
     */
    public final Object list;
    public int index;
    
    public ListCursor(int index, List list) {
        this.list = list;
        this.index = index;
    }
    
    @Override
    public final void add(Object element) {
        ((List) this.list).add(this.index, element);
        // Stepping past the inserted element means the following next() returns the element that
        // sat at the cursor before the insert.
        this.index++;
    }

    
    @Override
    public final boolean hasNext() {
        return this.index < ((List) this.list).size();
    }

    
    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }
    
    @Override
    public final Object next() {
        return ((List) this.list).get(this.index++);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }
    
    @Override
    public final Object previous() {
        return ((List) this.list).get(--this.index);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void remove() {
        ((List) this.list).remove(--this.index);
    }
    
    /**
     * Replaces the element just before the cursor, the one next() returned.
     */
    @Override
    public final void set(Object element) {
        ((List) this.list).set(this.index - 1, element);
    }
}
