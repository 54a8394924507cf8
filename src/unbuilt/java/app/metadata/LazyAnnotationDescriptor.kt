/*
 * Describes a Deprecated annotation whose arguments are computed lazily. The storage manager wraps
 * DeprecatedInJavaLambda in a lazy value, and allValueArguments reads it through the first entry
 * of delegatedProperties. The arguments map ignores the given annotation, so it always holds just
 * the fixed message.
 */
package app.metadata

import app.components.ResolverComponents
import app.constants.ConstantValue
import app.context.ResolverContext
import app.names.KnownNames
import app.naming.Identifier
import app.reflection.KPropertyRef
import app.runtime.ReflectAnnotation
import app.storage.LazyValue
import kotlin.jvm.internal.PropertyReference1Impl

class LazyAnnotationDescriptor(
    annotation: ReflectAnnotation?,
    c: ResolverContext
) : AnnotationDescriptorBase(c, annotation, KnownNames.deprecated) {

    @JvmField
    val allValueArgumentsValue: LazyValue =
        (c.components as ResolverComponents).storageManager.createLazyValue(DeprecatedInJavaLambda.INSTANCE)

    override val allValueArguments: Map<Identifier, ConstantValue>
        get() = kotlin.text.iIi1_2.llliI(
            allValueArgumentsValue,
            delegatedProperties[0]
        ) as Map<Identifier, ConstantValue>

    companion object {
        @JvmField
        val delegatedProperties: Array<KPropertyRef> = run {
            val factory = kotlin.jvm.internal.ILL_2.IL1Iii
            val owner = factory.ILil(LazyAnnotationDescriptor::class.java)
            arrayOf<KPropertyRef>(
                factory.I丨iL(
                    PropertyReference1Impl(
                        owner,
                        "allValueArguments",
                        "getAllValueArguments()Ljava/util/Map;"
                    )
                )
            )
        }
    }
}
