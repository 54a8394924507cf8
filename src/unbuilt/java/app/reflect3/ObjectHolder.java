/*
 * Wraps an arbitrary object, possibly null, as a value element, with ElementBase holding the
 * owner.
 */
package app.reflect3;

public final class ObjectHolder extends ElementBase implements model.ValueElement {

    public final Object value;

    public ObjectHolder(core.OwnerRef owner, Object value) {
        super(owner);
        this.value = value;
    }
}
