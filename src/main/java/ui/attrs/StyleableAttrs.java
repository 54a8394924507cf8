/*
 * Two constant int tables of attribute ids, where each entry's index is its position in the table.
 */
package ui.attrs;

public abstract class StyleableAttrs {
    public static final int[] primaryAttrIds = {2130969227, 2130969776};
    public static final int[] secondaryAttrIds = {16842931, 2130969240, 2130969241, 2130969242, 2130969291, 2130969301, 2130969302};
}
