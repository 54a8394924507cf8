/*
 * Offers a singleton instance plus one shared, mutable static MethodPair slot, which is null until
 * assigned.
 */
package app.reflect3;

public final class MethodPairRegistry {

    public static final MethodPairRegistry INSTANCE = new MethodPairRegistry();

    public static MethodPair current;
}
