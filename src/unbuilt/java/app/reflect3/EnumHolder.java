/*
 * Wraps one enum constant as a value element, with the owner going to ElementBase.
 */
package app.reflect3;

public final class EnumHolder extends ElementBase implements model.ValueElement {

    public final Enum<?> enumValue;

    public EnumHolder(core.OwnerRef owner, Enum<?> enumValue) {
        super(owner);
        this.enumValue = enumValue;
    }
}
