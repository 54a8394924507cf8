/*
 * An empty class whose one shared instance lives in a static field.
 */
package app.types2;

public final class SubstitutionHolder {
    public static final SubstitutionHolder INSTANCE = new SubstitutionHolder();
}
