/*
 * Two shared TaggedWrapper constants, both built with second argument 8: small wraps the integer
 * 4, and large wraps PresetOption.LARGE.
 */
package app.image;

import app.wrapper.TaggedWrapper;

import options.PresetOption;

public abstract class Presets {
    public static final TaggedWrapper large;
    public static final TaggedWrapper small;

    static {
        small = new TaggedWrapper(Integer.valueOf(4), 8);
        large = new TaggedWrapper(PresetOption.LARGE, 8);
    }
}
