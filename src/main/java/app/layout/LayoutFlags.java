/*
 * Immutable pair of an index and an enabled flag.
 */
package app.layout;

public final class LayoutFlags {

    public final boolean enabled;
    public final int index;

    public LayoutFlags(int flags, int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
