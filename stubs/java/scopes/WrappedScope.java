// Stand-in for kotlin-reflect's TypeIntersectionScope under the name the app's code uses: the
// members of the scope it wraps.
package scopes;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class WrappedScope extends AbstractScopeAdapter {
  private final MemberScope worker;

  public WrappedScope(MemberScope scope) {
    worker = scope;
  }

  @Override
  protected MemberScope getWorkerScope() {
    return worker;
  }
}
