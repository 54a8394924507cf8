/*
 * Holds one font's family, style and file name, plus a typeface field the constructor leaves null
 * and that other code may assign.
 */
package app.animation.lottie;

import android.graphics.Typeface;

public final class FontEntry {
    public final String family;
    public final String fileName;
    public final String style;
    public Typeface typeface;

    public FontEntry(String family, String style, String fileName) {
        this.family = family;
        this.style = style;
        this.fileName = fileName;
    }
}
