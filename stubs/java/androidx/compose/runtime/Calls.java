// Part of the Compose stand-in: calls a composable block of three or four arguments. Kotlin's own
// casts take a block that is also a two-argument function (a ComposableLambda) for that one only.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Calls {
  public static Object call(Object block, Object a, Object b, Object c) {
    return ((Function3) block).invoke(a, b, c);
  }

  public static Object call(Object block, Object a, Object b, Object c, Object d) {
    return ((Function4) block).invoke(a, b, c, d);
  }
}
