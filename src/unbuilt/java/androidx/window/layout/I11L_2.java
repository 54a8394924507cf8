package androidx.window.layout;

public abstract class I11L_2 {
    /**
     * Always 0; it is set in the static block, which also loads the defaults below.
     */
    public static final int IL1Iii;

    static {
        IL1Iii = 0;
        // Reading the constant forces u4e28lu4e28_2 to initialize
        llliI_2 defaults = u4e28lu4e28_2.IL1Iii;
    }
}
