/*
 * Record of a font name with size and width values, all set once by the constructor.
 */
package app.animation.lottie;

public final class TextCharacter {
    public final String fontName;
    public final float size;
    public final float width;

    public TextCharacter(String fontName, float size, float width) {
        this.fontName = fontName;
        this.width = width;
        this.size = size;
    }
}
