/*
 * A subclass of iliu4e2811_2 that carries only a tag, with a shared instance ILil whose tag is -1.
 */
package androidx.datastore.core;

public final class iI_2 extends iliu4e2811_2 {

    public static final iI_2 ILil = new iI_2(-1);

    public iI_2(int tag) {
        super(tag);
    }

}
