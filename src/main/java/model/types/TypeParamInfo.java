/*
 * Holds a type parameter's name, qualified name, position, bounds, owner, extra flags and reified
 * flag, all final except flags. The constructor never sets flags, so it starts at 0.
 */
package model.types;

import java.util.ArrayList;
import java.util.List;

public final class TypeParamInfo {
    public int flags;
    public final boolean reified;
    public final Object owner;
    public final String name;
    public final String qualifiedName;
    public final int index;
    public final ArrayList bounds;
    public final int extraFlags;

    public TypeParamInfo(String name, String qualifiedName, int index, ArrayList bounds, int extraFlags, List owner, boolean reified, boolean ignored) {
        this.name = name;
        this.qualifiedName = qualifiedName;
        this.index = index;
        // The bounds list is stored as passed, not copied, so later changes made by the caller
        // show through here.
        this.bounds = bounds;
        this.extraFlags = extraFlags;
        this.owner = owner;
        this.reified = reified;
    }
}
