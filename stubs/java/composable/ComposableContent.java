// Stand-in for Jetpack Compose's ComposableLambda (not served here): a composable block as the
// Compose compiler wraps it; it calls the block with the arguments it is given.
package composable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposableContent implements Function2, Function3, Function4 {
  private final Object block;

  public ComposableContent(Object block) {
    this.block = block;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    return ((Function2) block).invoke(composer, changed);
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    return ((Function3) block).invoke(scope, composer, changed);
  }

  @Override
  public Object invoke(Object scope, Object item, Object composer, Object changed) {
    return ((Function4) block).invoke(scope, item, composer, changed);
  }
}
