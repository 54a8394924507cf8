// Stand-in for Jetpack Compose's composableLambda(composer, key, block) (not served here).
package composable;

public final class ComposableLambdas {
  public static ComposableContent remember(int key, Object block, Object composer) {
    return new ComposableContent(block);
  }
}
