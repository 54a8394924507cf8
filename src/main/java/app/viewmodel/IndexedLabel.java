package app.viewmodel;

/**
 * Immutable pair of an index and its label; both fields are final.
 */
public final class IndexedLabel extends ValueBase {
    public final int index;
    public final String label;

    public IndexedLabel(int i, String str) {
        this.index = i;
        this.label = str;
    }
}
