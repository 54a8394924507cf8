/*
 * A checked exception that carries only a caller-supplied message.
 */
package app.types2;

public final class SubstitutionException extends Exception {
    public SubstitutionException(String message) {
        super(message);
    }
}
