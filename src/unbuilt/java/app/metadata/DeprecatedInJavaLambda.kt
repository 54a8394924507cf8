/*
 * Supplies the argument map for a synthesized Deprecated annotation: one message entry with fixed
 * text. The shared arity-0 instance serves as a lazy value factory.
 */
package app.metadata

import app.constants.StringConstant
import app.functions.Function0
import kotlin.jvm.internal.Lambda

class DeprecatedInJavaLambda(arity: Int) : Lambda<Any?>(arity),
    Function0<Any?> {

    override fun invoke(): Any? {
        val messageName = AnnotationParameterNames.deprecatedMessage
        val message = StringConstant("Deprecated in Java")
        return mapOf(messageName to message)
    }

    companion object {
        @JvmField
        val INSTANCE = DeprecatedInJavaLambda(0)
    }
}
