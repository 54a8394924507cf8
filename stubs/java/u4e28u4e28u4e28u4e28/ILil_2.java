// Stand-in for Jetpack Compose's composableLambda(composer, key, block) under the name the app's
// code calls.
package u4e28u4e28u4e28u4e28;

import composable.ComposableContent;

public final class ILil_2 {
  public static ComposableContent ILil(int key, Object block, Object composer) {
    return new ComposableContent(block);
  }
}
