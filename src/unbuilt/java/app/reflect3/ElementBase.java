/*
 * Common base that stores the owner reference each holder subclass passes to super.
 */
package app.reflect3;

public abstract class ElementBase implements model.ValueElement {

    public final core.OwnerRef owner;

    public ElementBase(core.OwnerRef owner) {
        this.owner = owner;
    }
}
