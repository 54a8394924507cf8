// Stand-in for kotlin-reflect's annotation-instance toString lambda (internal to kotlin-reflect).
package annotations

class AnnotationValueInitializer(private val annotationClass: Class<*>, private val kind: Int, private val values: Map<String, Any>) : () -> Any {
    override fun invoke(): Any =
        "@" + annotationClass.canonicalName + values.entries.joinToString(", ", "(", ")") { "${it.key}=${it.value}" }
}
