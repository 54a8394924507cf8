/*
 * Declares an empty interface that lu4e28liiI1_2 implements.
 */
package androidx.datastore.core;

public interface LlIlu4e28_2 {

}
