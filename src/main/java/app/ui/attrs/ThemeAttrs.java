/*
 * Fills two static attribute-id arrays once, at class load. checkedStateAttrs gets name and tag,
 * and pressedStateAttrs gets name, id and tag, in that order.
 */
package app.ui.attrs;

public abstract class ThemeAttrs {

    public static final int[] checkedStateAttrs;
    public static final int[] pressedStateAttrs;

    static {
        int[] checkedArray = new int[2];
        checkedArray[0] = android.R.attr.name;
        checkedArray[1] = android.R.attr.tag;
        checkedStateAttrs = checkedArray;
        int[] pressedArray = new int[3];
        pressedArray[0] = android.R.attr.name;
        pressedArray[1] = android.R.attr.id;
        pressedArray[2] = android.R.attr.tag;
        pressedStateAttrs = pressedArray;
    }
}
