/*
 * An immutable pair of an integer id and a text label.
 */
package model.types;

public final class LabeledEntry {
    public final int id;
    public final String label;

    public LabeledEntry(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
