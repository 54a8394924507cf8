// Stand-in for kotlin-reflect's ChainedMemberScope under the name the app's code uses: the members
// of all its scopes.
package scopes;

import java.util.Arrays;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class CombinedScope extends AbstractScopeAdapter {
  private final MemberScope worker;

  public CombinedScope(String message, MemberScope[] scopes) {
    worker = ChainedMemberScope.Companion.create(message, Arrays.asList(scopes));
  }

  @Override
  protected MemberScope getWorkerScope() {
    return worker;
  }
}
