/*
 * Default drawable state that reports itself not stateful and ignores every state change.
 */
package app.drawable.vector;

public abstract class DrawableStateBase
{
    public boolean isStateful() {
        return false;
    }

    public boolean onStateChange(final int[] stateSet) {
        return false;
    }
}
