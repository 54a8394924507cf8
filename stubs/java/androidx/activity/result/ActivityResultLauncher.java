// Stand-in for AndroidX activity's Activity Result API (an AAR not served here): starts the contract's activity.
package androidx.activity.result;

public interface ActivityResultLauncher<I> {
  void launch(I input);
}
