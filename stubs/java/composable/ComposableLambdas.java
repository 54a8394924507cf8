// Stand-in for Jetpack Compose's rememberComposableLambda (not served here): the block as composable
// content.
package composable;

public final class ComposableLambdas {
  public static ComposableContent rememberComposableLambda(int key, Object block, Object composer) {
    return new ComposableContent(block);
  }
}
