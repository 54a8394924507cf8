/*
 * Provides one shared, stateless instance, created when the class initializes.
 */
package app.dispatch;

public final class NoopHolder {
    public static final NoopHolder instance = new NoopHolder();
}
