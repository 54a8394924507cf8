/*
 * A subclass of iliu4e2811_2 that keeps the tag in its base, plus an index and a value of any
 * type.
 */
package androidx.datastore.core;

public final class ILil_2 extends iliu4e2811_2 {

    public final Object ILil;
    public final int I1I;

    public ILil_2(int index, int tag, Object value) {
        super(tag);
        this.ILil = value;
        this.I1I = index;
    }

}
