/*
 * Holds one public, shared array containing a single integer resource id.
 */
package app.ids;

public abstract class ResourceIds {

    public static final int[] ids = { 2130969015 };
}
