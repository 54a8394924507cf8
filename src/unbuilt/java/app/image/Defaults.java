/*
 * Shared constants: one DefaultFactory and the TaggedWrapper key that this factory binds.
 */
package app.image;

import app.wrapper.TaggedWrapper;

import core.UnitValue;

public abstract class Defaults {
    public static final DefaultFactory factory = new DefaultFactory();
    public static final TaggedWrapper defaultStyle = new TaggedWrapper(UnitValue.INSTANCE, 8);
}
