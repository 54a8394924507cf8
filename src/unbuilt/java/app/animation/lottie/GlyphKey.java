/*
 * Holds the shapes for one character together with its size, style and font family. hashCode is
 * built from the character, family and style only, so glyphs that differ only in size or shapes
 * hash alike. With no equals override, equality stays by identity.
 */
package app.animation.lottie;

import app.layout.IntrinsicMeasureUtils;

import java.util.ArrayList;

public final class GlyphKey {
    public final char character;
    public final String fontFamily;
    public final double size;
    public final ArrayList shapes;
    public final String style;

    public GlyphKey(ArrayList shapes, char character, double size, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public static int computeHash(char character, String fontFamily, String style) {
        int result = IntrinsicMeasureUtils.hashCombineWithString(character * 31, 31, fontFamily);
        // style must be non-null, because hashCode is called on it directly. fontFamily goes
        // through IntrinsicMeasureUtils with the scaled character as the seed.
        return style.hashCode() + result;
    }

    @Override
    public final int hashCode() {
        return computeHash(this.character, this.fontFamily, this.style);
    }
}
