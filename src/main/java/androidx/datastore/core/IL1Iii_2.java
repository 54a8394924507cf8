/*
 * Declares an interface whose only method is close, which takes no arguments.
 */
package androidx.datastore.core;

public interface IL1Iii_2 {

    void close();

}
