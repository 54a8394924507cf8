/*
 * A base class that stores one final int tag, which its constructor sets.
 */
package androidx.datastore.core;

public abstract class iliu4e2811_2 {

    public final int IL1Iii;

    public iliu4e2811_2(int tag) {
        this.IL1Iii = tag;
    }

}
