/*
 * Holds a single public static int constant, which is set to zero when the class initializes.
 */
package androidx.compose.ui.platform;

public abstract class Liil1L1l_2 {

    public static final int IL1Iii;

    static {
        IL1Iii = 0;
    }

}
