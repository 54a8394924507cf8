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

    /**
     * The final boolean argument is not stored; flags starts at 0 and is the only mutable field.
     */
    public TypeParamInfo(String str, String str2, int i, ArrayList arrayList, int i2, List owner, boolean reified, boolean z) {
        this.name = str;
        this.qualifiedName = str2;
        this.index = i;
        this.bounds = arrayList;
        this.extraFlags = i2;
        this.owner = owner;
        this.reified = reified;
    }
}
