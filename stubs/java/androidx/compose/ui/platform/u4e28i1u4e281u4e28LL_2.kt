// Stand-in for a Compose-merged lambda class (Compose for Android is not served here): kind 14 gives a
// new name the next id of the holder's counter; kind 29 erases a type parameter's upper bound.
package androidx.compose.ui.platform

import app.fontfamily.MultiRoleHolder
import app.types2.ErasureKey
import app.types2.EmptySubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import java.util.concurrent.atomic.AtomicInteger

class u4e28i1u4e281u4e28LL_2(private val holder: MultiRoleHolder, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = if (kind == 14) {
        (holder.secondary as AtomicInteger).getAndIncrement()
    } else {
        val key = p as ErasureKey
        holder.collectUpperBounds(TypeSubstitutor.create(EmptySubstitution()), key.typeParameter.upperBounds, key.typeAttr).first()
    }
}
