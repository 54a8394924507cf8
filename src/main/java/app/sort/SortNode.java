/*
 * Mutable record of a node's order, name, size and label, plus a child list and an attribute map
 * that each instance creates empty.
 */
package app.sort;

import java.util.ArrayList;
import java.util.HashMap;

public final class SortNode {
    public int order;
    public String name;
    public int size;
    public String label;
    public final ArrayList children = new ArrayList();
    public final HashMap attributes = new HashMap();
}
