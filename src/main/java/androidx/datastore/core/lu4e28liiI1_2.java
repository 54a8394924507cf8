/*
 * An abstract class with no members that implements the empty LlIlu4e28_2 interface.
 */
package androidx.datastore.core;

public abstract class lu4e28liiI1_2 implements LlIlu4e28_2 {

}
