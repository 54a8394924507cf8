// Stand-in for Jetpack Compose's composableLambda(composer, key, block) under another name.
package composables;

import composable.ComposableContent;

public final class LambdaFactory {
  public static ComposableContent create(int key, Object block, Object composer) {
    return new ComposableContent(block);
  }
}
