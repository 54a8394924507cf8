// Stand-in for kotlin-reflect's replaceArgumentsWithStarProjections (its shrunk jar has no Kotlin metadata
// for it), over kotlin-reflect's served types.
package typeutils

import app.types2.replaceArguments
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object StarProjections {
    /** [type] with every argument a star projection, or null when it has no parameters. */
    fun starProjectionOf(type: SimpleType): UnwrappedType? {
        val parameters = type.constructor.parameters
        return if (parameters.isEmpty()) null else type.replaceArguments(parameters.map { StarProjectionImpl(it) })
    }
}
