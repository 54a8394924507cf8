/*
 * Holds theme colors as longs, each produced by PathFactory.colorOf from a fixed input when the
 * class loads.
 */
package app.ui.theme;

import graphics.PathFactory;

public abstract class ColorPalette {
    public static final long blue;
    public static final long lightGray;
    public static final long outlineGray;
    public static final long pureWhite;
    public static final long white;
    /**
     * black is set by its initializer, which runs before the static block because it comes first
     * in the source.
     */
    public static final long black = PathFactory.colorOf(4278190080L);

    static {
        long colorOf = PathFactory.colorOf(4294967295L);
        white = colorOf;
        // pureWhite gets the same input as white, so the two hold equal values.
        pureWhite = PathFactory.colorOf(4294967295L);
        blue = PathFactory.colorOf(4280032032L);
        lightGray = PathFactory.colorOf(4291881983L);
        outlineGray = PathFactory.colorOf(2157878942L);
    }
}
