// Stand-ins for kotlin-reflect member scopes under the names the app's code uses; they hand on to
// kotlin-reflect's own scopes (CombinedScope and WrappedScope are in Java files beside this one).
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

typealias MemberScopeView = MemberScope

object BlankScope {
    @JvmField val INSTANCE: MemberScope = MemberScope.Empty.INSTANCE
}
