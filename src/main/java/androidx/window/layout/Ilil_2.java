/*
 * Defines six named constants, each holding a label and an integer code that one pair of constants
 * shares; toString gives back the label.
 */
package androidx.window.layout;

public final class Ilil_2 {
    public static final Ilil_2 I1I = new Ilil_2("VERTICAL", 0);
    public static final Ilil_2 I丨L = new Ilil_2("HORIZONTAL", 0);
    public static final Ilil_2 Ilil = new Ilil_2("FLAT", 1);
    public static final Ilil_2 l丨Li1LL = new Ilil_2("HALF_OPENED", 1);
    public static final Ilil_2 iI丨LLL1 = new Ilil_2("FOLD", 2);
    public static final Ilil_2 I丨iL = new Ilil_2("HINGE", 2);
    /**
     * The code is 0 for VERTICAL and HORIZONTAL, 1 for FLAT and HALF_OPENED, and 2 for FOLD and
     * HINGE.
     */
    public final int IL1Iii;
    public final String ILil;

    public Ilil_2(String name, int i) {
        this.IL1Iii = i;
        this.ILil = name;
    }

    @Override
    public final String toString() {
        switch (this.IL1Iii) {
            case 0:
                return this.ILil;
            case 1:
                return this.ILil;
            default:
                return this.ILil;
        }
    }
}
