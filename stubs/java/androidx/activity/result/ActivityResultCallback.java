// Stand-in for AndroidX activity's Activity Result API (an AAR not served here): told the parsed result.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
  void onActivityResult(O result);
}
