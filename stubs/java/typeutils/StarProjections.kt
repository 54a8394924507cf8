// Stand-in for kotlin-reflect's star-projection helper under the name the code gives it.
package typeutils

import app.types2.SimpleType
import app.types2.StarArgument
import app.types2.UnwrappedType

object StarProjections {
    /** [type] with every argument a star projection, or null when it has no parameters. */
    fun starProjectionOf(type: SimpleType): UnwrappedType? {
        val parameters = type.typeConstructor().parameters
        return if (parameters.isEmpty()) null else type.withArguments(parameters.map { StarArgument(it) })
    }
}
