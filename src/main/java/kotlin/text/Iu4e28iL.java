/*
 * Interface exposing two int values through getValue and getMask.
 */
package kotlin.text;

public interface Iu4e28iL {
    int getValue();

    int getMask();
}
