/*
 * Holds three untyped hash maps passed in at construction; the fields are final, so the map
 * references never change.
 */
package app.types;

import java.util.HashMap;

public final class LookupTables {
    public final HashMap nameMap;
    public final HashMap classMap;
    public final HashMap typeMap;

    public LookupTables(HashMap nameMap, HashMap classMap, HashMap typeMap) {
        this.nameMap = nameMap;
        this.classMap = classMap;
        this.typeMap = typeMap;
    }
}
