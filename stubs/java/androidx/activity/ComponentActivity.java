// Stand-in for AndroidX activity's ComponentActivity (an AAR not served here): a real
// android.app.Activity that is a LifecycleOwner.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ComponentActivity extends Activity implements LifecycleOwner {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  /**
   * Pending requests live only in this instance and are not saved with the instance state, unlike
   * AndroidX, whose result registry keeps them across recreation; a result that arrives after the
   * activity is recreated goes to super.onActivityResult here.
   */
  private final SparseArray<ResultHandler> pendingResults = new SparseArray<>();
  private int nextRequestCode = 0x1000; // clear of the codes the app passes to startActivityForResult itself

  private interface ResultHandler {
    void handle(int resultCode, Intent data);
  }

  /** Starts the contract's activity; its result is parsed and handed to the callback. */
  public final <I, O> void launchForResult(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
    int requestCode = nextRequestCode++;
    pendingResults.put(requestCode, (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
    startActivityForResult(contract.createIntent(this, input), requestCode);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    ResultHandler handler = pendingResults.get(requestCode);
    pendingResults.remove(requestCode);
    if (handler != null) {
      handler.handle(resultCode, data);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
  }

  @Override
  protected void onPause() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    super.onPause();
  }

  @Override
  protected void onStop() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    super.onDestroy();
  }
}
