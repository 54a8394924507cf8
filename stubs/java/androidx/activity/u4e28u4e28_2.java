// Stand-in for AndroidX activity's OnBackPressedCallback (an AAR not served here).
package androidx.activity;

public abstract class u4e28u4e28_2 {
    public abstract void handleOnBackPressed();
}
