// Stand-in for kotlin-reflect's annotation-instance invocation handler (its lambdas are internal
// to kotlin-reflect): answers an annotation proxy's calls from the annotation's values.
package proxies

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AnnotationProxyHandler(
    private val annotationClass: Class<*>,
    private val values: Map<String, Any>,
    private val text: Lazy<Any>,
    private val hash: Lazy<Any>,
    private val methods: List<Method>
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "annotationType" -> annotationClass
        "toString" -> text.value
        "hashCode" -> hash.value
        "equals" -> {
            val other = args!![0]
            annotationClass.isInstance(other) && methods.all { values[it.name] == it.invoke(other) }
        }
        else -> values[method.name] ?: throw IllegalStateException("Method is not supported: $method")
    }
}
