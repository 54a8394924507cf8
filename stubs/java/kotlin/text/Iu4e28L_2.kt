// Stand-in for kotlin-reflect's listOfNonEmptyScopes under the name the app's code calls.
package kotlin.text

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt

class Iu4e28L_2(private val scopes: List<MemberScope>) {
    val count: Int get() = scopes.size
    fun get(index: Int): Any = scopes[index]
    /**
     * Ignores its argument; toArray(T[]) fills an array large enough.
     */
    fun toArray(array: Array<MemberScope?>): Array<*> = scopes.toTypedArray()

    companion object {
        @JvmStatic fun Lil(scopes: Iterable<MemberScope>) = Iu4e28L_2(ScopeUtilsKt.listOfNonEmptyScopes(scopes))
    }
}
