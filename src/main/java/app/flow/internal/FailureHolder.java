/*
 * Carries a Throwable as a plain value; toString throws NullPointerException when cause is null.
 */
package app.flow.internal;

// 包装一个异常；toString 即该异常的 toString
public final class FailureHolder {
    public final Throwable cause;

    public FailureHolder(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return cause.toString();
    }
}
