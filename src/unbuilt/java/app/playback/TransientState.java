/*
 * Holds a kind 0 type target and prints it as "{Transient} : " followed by that target.
 */
package app.playback;

import app.types2.KotlinType;

public final class TransientState extends BasePlayerCommand {
    public TransientState(KotlinType target) {
        super(target);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + getTarget();
    }
}
