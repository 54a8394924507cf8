/*
 * Wraps a Class object as a value element, with ElementBase keeping the owner.
 */
package app.reflect3;

public final class ClassHolder extends ElementBase implements model.ValueElement {

    public final Class<?> clazz;

    public ClassHolder(core.OwnerRef owner, Class<?> clazz) {
        super(owner);
        this.clazz = clazz;
    }
}
