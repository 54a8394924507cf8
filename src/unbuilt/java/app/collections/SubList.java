/*
 * Window over part of a lists.IndexedList. Indexes are shifted by offset into the backing list,
 * and size is fixed when the window is built.
 */
package app.collections;

import java.util.List;

import kotlin.collections.Ilil_2;
import util.ColorAttrReader;

public final class SubList extends Ilil_2 {

    public final lists.IndexedList list;
    public final int offset;
    public final int size;

    public SubList(lists.IndexedList list, int fromIndex, int toIndex) {
        this.list = list;
        this.offset = fromIndex;
        ColorAttrReader.checkRangeIndexes(fromIndex, toIndex, list.size());
        size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        ColorAttrReader.checkElementIndex(index, size);
        return list.get(offset + index);
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ColorAttrReader.checkRangeIndexes(fromIndex, toIndex, size);
        // Bounds are checked against this view, but the new view wraps the same backing list.
        // Example: on a view over 2 to 6, subList(1, 3) covers 3 to 5.
        return new SubList(list, fromIndex + offset, offset + toIndex);
    }
}
